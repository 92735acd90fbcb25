/*
 * Holds every argument of a Va.b_2.d call so that composable can be restarted later. The
 * constructor stores sixteen values and two flag ints. invoke casts the first argument to Composer
 * and requires the second to be an Integer. It then runs both flag ints through updateChangedFlags
 * and forwards everything with the composer.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import S9.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentFormContent implements Function2 {

    public final Modifier modifier;

    public final bc.r_2 onDismiss;

    public final n0_2 strings;

    public final Layout contentModifier;

    public final eb.e_2 theme;

    public final Function0 onClick;

    public final Function1 onTextChange;

    public final Function0 onFocus;

    public final Function1 onValueChange;

    public final Yd.Q_2 validator;

    public final Function1 onError;

    public final Function2 child;

    public final Function0 onAction;

    public final Function1 onSelect;

    public final Function0 onPrimary;

    public final Function0 onSecondary;

    /**
     * First flags word; its low bit is set before use, so 4 becomes 5.
     */
    public final int flags;

    /**
     * Second flags word, kept apart from the first because Va.b_2.d takes two of them after the
     * composer.
     */
    public final int changedFlags;

    public PaymentFormContent(
        Modifier modifier,
        bc.r_2 onDismiss,
        n0_2 strings,
        Layout contentModifier,
        eb.e_2 theme,
        Function0 onClick,
        Function1 onTextChange,
        Function0 onFocus,
        Function1 onValueChange,
        Yd.Q_2 validator,
        Function1 onError,
        Function2 child,
        Function0 onAction,
        Function1 onSelect,
        Function0 onPrimary,
        Function0 onSecondary,
        int flags,
        int changedFlags) {
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.strings = strings;
        this.contentModifier = contentModifier;
        this.theme = theme;
        this.onClick = onClick;
        this.onTextChange = onTextChange;
        this.onFocus = onFocus;
        this.onValueChange = onValueChange;
        this.validator = validator;
        this.onError = onError;
        this.child = child;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    // Restarts the composable with the captured arguments
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags gets its low bit set before updateChangedFlags. changedFlags goes through unchanged.
        int changed = ComposerKt.updateChangedFlags(this.flags | 1);
        int changed1 = ComposerKt.updateChangedFlags(this.changedFlags);
        Function0 primary = this.onPrimary;
        Function0 secondary = this.onSecondary;
        // Several arguments share a type, such as the Function0 and Function1 callbacks, so a
        // swapped pair would still compile. Keep this order the same as the constructor's: sixteen
        // values, then composer, then the two flag words.
        Va.b_2.d(this.modifier, this.onDismiss, this.strings, this.contentModifier, this.theme, this.onClick, this.onTextChange, this.onFocus, this.onValueChange, this.validator, this.onError, this.child, this.onAction, this.onSelect, primary, secondary, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
