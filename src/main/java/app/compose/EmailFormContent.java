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

/**
 * Draws the email form through V0.y_2.h. It adds two callbacks that are held in composer slots
 * between runs.
 */
public final class EmailFormContent implements Function2 {

    public final Modifier modifier;

    public final g2.z_2 formState;

    public final Layout layoutModifier;

    public final bc.r_2 onValidate;

    public final Function1 onInput;

    public final Function2 content;

    public final Function1 onChange;

    public final Function0 onSubmit;

    public final Function0 onCancel;

    public final Function1 onInputError;

    public final Function0 onRetry;

    public final Function0 onClose;

    public final n0_2 strings;

    public final MutableState errorState;

    public EmailFormContent(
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
        this.modifier = modifier;
        this.formState = formState;
        this.layoutModifier = layoutModifier;
        this.onValidate = onValidate;
        this.onInput = onInput;
        this.content = content;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onInputError = onInputError;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.strings = strings;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skip when the composer reports nothing changed
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState valueState = this.errorState;
            // The error value is read on every run, so the current value is passed down.
            Function3 errorValue = (Function3) valueState.getValue();
            // Each startReplaceGroup call here is closed by endReplaceGroup before the next one. Keep them paired when
            // moving code.
            composer.startReplaceGroup(-645239907);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Empty;
            // The callback is built only when the stored slot equals Composer.Empty. It then keeps the
            // valueState it was first built with.
            if (remembered == empty) {
                remembered = new Na.u_2(valueState, 6);
                composer.updateRememberedValue(remembered);
            }
            Function1 onError = (Function1) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-645235667);
            bc.r_2 validate = this.onValidate;
            boolean validateChanged = composer.changed(validate);
            Object remembered2 = composer.rememberedValue();
            // Rebuilt when composer.changed(validate) returns true or the slot equals Composer.Empty. A new
            // onValidate then gets a new StateEffect.
            if (validateChanged || remembered2 == empty) {
                remembered2 = new StateEffect(validate, null);
                composer.updateRememberedValue(remembered2);
            }
            Function1 showSheet = (Function1) remembered2;
            composer.endReplaceGroup();
            g2.z_2 formState = this.formState;
            Function0 retry = this.onRetry;
            // Argument order must match V0.y_2.h. onError and showSheet sit between errorValue
            // and onInput.
            V0.y_2.h(this.modifier, formState, this.layoutModifier, errorValue, onError, showSheet, this.onInput, this.content, this.onChange, this.onSubmit, this.onCancel, this.onInputError, retry, this.onClose, this.strings, composer, 25088);
        }
        return Unit.INSTANCE;
    }
}
