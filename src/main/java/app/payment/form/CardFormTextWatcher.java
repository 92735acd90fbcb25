/*
 * Reacts to edits in a payment card field by calling a form method once each edit completes: u()
 * for mode 0, v() for any other mode. The before and during callbacks do nothing, so
 * afterTextChanged is the only hook with an effect.
 */
package app.payment.form;

import android.text.Editable;
import android.text.TextWatcher;

import com.olo.olopay.controls.PaymentCardDetailsForm;

/** @noinspection AfterTextChangedCanBeReplacedWithLambdaInspection*/
public final class CardFormTextWatcher implements TextWatcher {

    public final int mode;

    public final PaymentCardDetailsForm paymentCardDetailsForm;

    public CardFormTextWatcher(PaymentCardDetailsForm paymentCardDetailsForm, int mode) {
        this.mode = mode;
        this.paymentCardDetailsForm = paymentCardDetailsForm;
    }

    private void onBeforeChanged(int start, int before, int count, CharSequence sequence) {

    }

    private void onChangeStep(int start, int before, int count, CharSequence sequence) {

    }

    private void onPreviewChange(int start, int before, int count, CharSequence sequence) {

    }

    private void onCommitChange(int start, int before, int count, CharSequence sequence) {

    }

    @Override
    public final void afterTextChanged(Editable input) {
        // The Editable is never inspected. The form call happens after every edit, whatever the
        // new text.
        PaymentCardDetailsForm paymentCardDetailsForm = this.paymentCardDetailsForm;
        switch (this.mode) {
            case 0: {
                paymentCardDetailsForm.u();return;}
            default: {
                paymentCardDetailsForm.v();
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Both labels fall through to an empty body, so no mode does anything before a change.
        switch (this.mode) {
            case 0:
            default:


        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
            default:

        }
    }

}
