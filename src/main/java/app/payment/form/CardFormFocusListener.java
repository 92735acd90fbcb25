/*
 * Relays focus events from a payment card field to PaymentCardDetailsForm, calling u() when mode
 * is 0 and v() for any other mode.
 */
package app.payment.form;

import android.view.View;

import com.olo.olopay.controls.PaymentCardDetailsForm;

/**
 *  Forwards focus changes to the form, calling one of two form methods chosen by {@code mode}.
 */
public final class CardFormFocusListener implements View.OnFocusChangeListener {

    public final int mode;

    public final PaymentCardDetailsForm paymentCardDetailsForm;

    public CardFormFocusListener(PaymentCardDetailsForm paymentCardDetailsForm, int mode) {
        this.mode = mode;
        this.paymentCardDetailsForm = paymentCardDetailsForm;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PaymentCardDetailsForm paymentCardDetailsForm = this.paymentCardDetailsForm;
        // Neither view nor hasFocus is read, so gaining and losing focus both trigger the same
        // form call.
        switch (this.mode) {
            case 0:
                paymentCardDetailsForm.u();return;
            default:
                paymentCardDetailsForm.v();return;
        }
    }
}
