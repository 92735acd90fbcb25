/*
 * Draws one of two screen layouts, chosen by kind, which each constructor fixes: 0 for the one
 * taking a bc.r_2 first, 1 for the one taking a Modifier first. Several fields hold a different
 * type under each kind, and invoke casts them to match. Kind 0 wraps an EmailFormContent in a
 * composable lambda and shows it through V0.y_2.d. If errorState currently holds a Function3, kind
 * 0 also shows a second V0.y_2.d with a remembered hide callback. Kind 1 reads a color set from
 * ca.g_2.c and draws an Ld.a_2.i surface whose content is a FormSurfaceContent.
 */
package app.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import S9.n0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenComposable implements Function2 {

    /**
     * invoke runs the kind-0 path only for 0; any other value takes the kind-1 path.
     */
    public final int kind;
    /**
     * In kind 0 this holds a bc.r_2, in kind 1 a Function3. invoke casts it to match.
     */
    public final Object source;
    public final Function0 onEvent;
    public final Modifier modifier;
    public final g2.z_2 formState;
    public final Layout layoutModifier;
    /**
     * In kind 0 this holds the onValidate bc.r_2, in kind 1 the CoroutineScope.
     */
    public final Object owner;
    public final Function1 onNavigate;
    public final Function2 child;
    public final Function1 onDismiss;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function1 onValue;
    /**
     * Holds onRetry under kind 0 and onSubmit under kind 1.
     */
    public final Function0 onClose;
    /**
     * In kind 0 this holds the onClose Function0, in kind 1 the onClose Function1.
     */
    public final kotlin.Function layoutSecond;
    public final n0_2 strings;
    /**
     * In kind 0 this holds the MutableState error state, in kind 1 the onError Function1. Casting it
     * under the wrong kind throws ClassCastException.
     */
    public final Object errorState;

    /**
     * Parameter names differ from field names here: onInput goes to onNavigate, onChange to
     * onDismiss, onSubmit to onPrimary, onCancel to onSecondary, onInputError to onValue, onRetry
     * to onClose, onClose to layoutSecond and onValidate to owner.
     */
    public ScreenComposable(
            bc.r_2 screen,
            Function0 onEvent,
            Modifier modifier,
            g2.z_2 formState,
            Layout layoutModifier,
            bc.r_2 onValidate,
            Function1 onInput,
            Function2 content,
            Function1 onChange,
            Function0 onSubmit,
            Function0 onCancel,
            Function1 onInputError,
            Function0 onRetry,
            Function0 onClose,
            n0_2 strings,
            MutableState errorState) {
        this.kind = 0;
        this.source = screen;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.formState = formState;
        this.layoutModifier = layoutModifier;
        this.owner = onValidate;
        this.onNavigate = onInput;
        this.child = content;
        this.onDismiss = onChange;
        this.onPrimary = onSubmit;
        this.onSecondary = onCancel;
        this.onValue = onInputError;
        this.onClose = onRetry;
        this.layoutSecond = onClose;
        this.strings = strings;
        this.errorState = errorState;
    }

    /**
     * In this form scope goes to owner, onClose to layoutSecond, onError to errorState and
     * onSubmit to onClose. invoke casts each one back under kind 1.
     */
    public ScreenComposable(
            Modifier modifier,
            Function3 screen,
            CoroutineScope scope,
            Function1 onNavigate,
            g2.z_2 formState,
            Function1 onDismiss,
            Layout layoutModifier,
            Function0 onEvent,
            Function0 onPrimary,
            Function0 onSecondary,
            Function2 child,
            Function1 onValue,
            Function1 onClose,
            Function1 onError,
            Function0 onSubmit,
            n0_2 strings) {
        this.kind = 1;
        this.modifier = modifier;
        this.source = screen;
        this.owner = scope;
        this.onNavigate = onNavigate;
        this.formState = formState;
        this.onDismiss = onDismiss;
        this.layoutModifier = layoutModifier;
        this.onEvent = onEvent;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.child = child;
        this.onValue = onValue;
        this.layoutSecond = onClose;
        this.errorState = onError;
        this.onClose = onSubmit;
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            Composer composer = (Composer) obj;
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Used as the third argument of both V0.y_2.d calls.
                float f = 24;
                g2.z_2 formState = this.formState;
                n0_2 strings = this.strings;
                MutableState valueState = (MutableState) this.errorState;
                Modifier modifier = this.modifier;
                Layout layout = this.layoutModifier;
                // owner holds the kind-0 onValidate, and it becomes EmailFormContent's onValidate
                // argument.
                bc.r_2 screen = (bc.r_2) this.owner;
                Function2 childContent = this.child;
                Function0 primary = this.onPrimary;
                Function0 secondary = this.onSecondary;
                Function0 close = this.onClose;
                Function0 second = (Function0) this.layoutSecond;
                // The same MutableState goes to EmailFormContent, which reads the error value
                // again in its own invoke.
                d0.d_2 formContent = d0.i_2.d(-585057695, new EmailFormContent(modifier, formState, layout, screen, this.onNavigate, childContent, this.onDismiss, primary, secondary, this.onValue, close, second, strings, valueState), composer);
                // The outer call uses source, cast to bc.r_2, which only the kind-0 constructor
                // stores there.
                V0.y_2.d((bc.r_2) this.source, null, f, this.onEvent, formContent, composer, 24968, 2);
                // Reading the state during composition ties this branch to it; while the value is
                // null only the first V0.y_2.d is drawn.
                Function3 errorValue = (Function3) valueState.getValue();
                if (errorValue != null) {
                    composer.startReplaceGroup(-645216949);
                    Object remembered = composer.rememberedValue();
                    // onHide is built only when the slot equals Composer.Empty. After that the stored one
                    // is reused.
                    if (remembered == Composer.Empty) {
                        remembered = new app.callbacks.ClearStateAction(valueState, 5);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onHide = (Function0) remembered;
                    composer.endReplaceGroup();
                    // ValueContent receives the error Function3 with argument 1.
                    d0.d_2 errorContent = d0.i_2.d(1590282394, new ValueContent(errorValue, 1), composer);
                    // This call uses owner where the first used source, and onHide where the first
                    // used onEvent.
                    V0.y_2.d((bc.r_2) this.owner, null, f, onHide, errorContent, composer, 28040, 2);
                }
            }
            return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) obj;
        // Under kind 1 a skip returns at once, so no replace group is opened.
        if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        composer2.startReplaceGroup(-443512897);
        ca.b_2 colors = (ca.b_2) composer2.consume(ca.g_2.c);
        composer2.endReplaceGroup();
        // The background comes from colors.b, which is read through composer.consume(ca.g_2.c) inside
        // the startReplaceGroup and endReplaceGroup pair.
        long background = colors.b;
        // owner and errorState are cast to their kind-1 types here; kind 0 has already returned by
        // this point.
        CoroutineScope scope = (CoroutineScope) this.owner;
        g2.z_2 formState2 = this.formState;
        Function0 close2 = this.onClose;
        n0_2 strings2 = this.strings;
        Function3 screenValue = (Function3) this.source;
        Layout layout2 = this.layoutModifier;
        Function0 event = this.onEvent;
        Function0 primary2 = this.onPrimary;
        Function0 secondary2 = this.onSecondary;
        Function2 childContent2 = this.child;
        // layoutSecond and errorState are cast to Function1, matching what the second constructor
        // stored.
        d0.d_2 surfaceContent = d0.i_2.d(1908841358, new FormSurfaceContent(screenValue, scope, this.onNavigate, formState2, this.onDismiss, layout2, event, primary2, secondary2, childContent2, this.onValue, (Function1) this.layoutSecond, (Function1) this.errorState, close2, strings2), composer2);
        // Only the modifier, the background color and surfaceContent come from this instance;
        // every other argument is a fixed constant.
        Ld.a_2.i(this.modifier, null, background, 0L, null, 0.0F, surfaceContent, composer2, 1572864, 58);
        return Unit.INSTANCE;
    }
}
