// Stand-in for Olo Pay's multi-line card form: its fields, which the form's listeners watch, and the two refreshes they call (u: the card brand, v: whether the card is complete).
package com.olo.olopay.controls;

import android.content.Context;
import android.widget.LinearLayout;
import app.payment.form.CardFormFocusListener;
import app.payment.form.CardFormTextWatcher;
import cards.PaymentCardBrand;
import cards.PaymentCardField;
import com.stripe.android.view.StripeEditText;
import java.util.EnumMap;

public class PaymentCardDetailsForm extends LinearLayout {
    private final EnumMap<PaymentCardField, StripeEditText> fields = new EnumMap<>(PaymentCardField.class);
    public PaymentCardBrand cardBrand = PaymentCardBrand.Unknown;
    public boolean isValid;

    public PaymentCardDetailsForm(Context context) {
        super(context);
        for (PaymentCardField field : PaymentCardField.values()) {
            StripeEditText editText = new StripeEditText(context);
            // The number field refreshes the brand (mode 0); the others the completeness (mode 1).
            int mode = field == PaymentCardField.CardNumber ? 0 : 1;
            editText.addTextChangedListener(new CardFormTextWatcher(this, mode));
            editText.setOnFocusChangeListener(new CardFormFocusListener(this, mode));
            fields.put(field, editText);
            addView(editText);
        }
    }

    public StripeEditText field(PaymentCardField field) {
        return fields.get(field);
    }

    /** Refreshes the card brand from the number's leading digits. */
    public void u() {
        String number = fields.get(PaymentCardField.CardNumber).getText().toString();
        cardBrand = number.startsWith("4") ? PaymentCardBrand.Visa
                : number.startsWith("34") || number.startsWith("37") ? PaymentCardBrand.AmericanExpress
                : number.startsWith("5") ? PaymentCardBrand.MasterCard
                : number.startsWith("6") ? PaymentCardBrand.Discover : PaymentCardBrand.Unknown;
        v();
    }

    /** Refreshes whether every field is filled, and flags the empty ones. */
    public void v() {
        boolean valid = true;
        for (StripeEditText editText : fields.values()) {
            boolean empty = editText.getText().length() == 0;
            editText.setShouldShowError(empty && !editText.hasFocus());
            valid &= !empty;
        }
        isValid = valid;
    }
}
