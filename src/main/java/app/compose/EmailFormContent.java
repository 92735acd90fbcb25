package app.compose;

import S9.n0_2;

import kotlin.jvm.functions.Function1;

/**
 * Draws the email form through V0.y_2.h. It adds two callbacks that are held in composer slots
 * between runs.
 */
public final class EmailFormContent implements Jd.d_2 {

    public final h0.p_2 modifier;

    public final g2.z_2 formState;

    public final Layout layoutModifier;

    public final bc.r_2 onValidate;

    public final Function1 onInput;

    public final Jd.d_2 content;

    public final Function1 onChange;

    public final Jd.a_2 onSubmit;

    public final Jd.a_2 onCancel;

    public final Function1 onInputError;

    public final Jd.a_2 onRetry;

    public final Jd.a_2 onClose;

    public final n0_2 strings;

    public final V.b0_2 errorState;

    public EmailFormContent(
        h0.p_2 modifier,
        g2.z_2 formState,
        Layout layoutModifier,
        bc.r_2 onValidate,
        Function1 onInput,
        Jd.d_2 content,
        Function1 onChange,
        Jd.a_2 onSubmit,
        Jd.a_2 onCancel,
        Function1 onInputError,
        Jd.a_2 onRetry,
        Jd.a_2 onClose,
        n0_2 strings,
        V.b0_2 errorState) {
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
        V.q_2 composer = (V.q_2) obj;
        int intValue = ((Number) obj2).intValue();
        // Skip when the composer reports nothing changed
        if ((intValue & 3) == 2 && composer.z()) {
            composer.Q();
        } else {
            V.b0_2 valueState = this.errorState;
            // The error value is read on every run, so the current value is passed down.
            Jd.e_2 errorValue = (Jd.e_2) valueState.getValue();
            // Each W call here is closed by p(false) before the next one. Keep them paired when
            // moving code.
            composer.W(-645239907);
            Object remembered = composer.K();
            V.X_2 empty = V.l_2.a;
            // The callback is built only when the stored slot equals V.l_2.a. It then keeps the
            // valueState it was first built with.
            if (remembered == empty) {
                remembered = new Na.u_2(valueState, 6);
                composer.h0(remembered);
            }
            Function1 onError = (Function1) remembered;
            composer.p(false);
            composer.W(-645235667);
            bc.r_2 validate = this.onValidate;
            boolean validateChanged = composer.h(validate);
            Object remembered2 = composer.K();
            // Rebuilt when composer.h(validate) returns true or the slot equals V.l_2.a. A new
            // onValidate then gets a new StateEffect.
            if (validateChanged || remembered2 == empty) {
                remembered2 = new StateEffect(validate, null);
                composer.h0(remembered2);
            }
            Function1 showSheet = (Function1) remembered2;
            composer.p(false);
            g2.z_2 formState = this.formState;
            Jd.a_2 retry = this.onRetry;
            // Argument order must match V0.y_2.h. onError and showSheet sit between errorValue
            // and onInput.
            V0.y_2.h(this.modifier, formState, this.layoutModifier, errorValue, onError, showSheet, this.onInput, this.content, this.onChange, this.onSubmit, this.onCancel, this.onInputError, retry, this.onClose, this.strings, composer, 25088);
        }
        return ud.y_2.a;
    }
}
