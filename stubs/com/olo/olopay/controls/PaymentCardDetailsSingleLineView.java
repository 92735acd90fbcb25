// Stand-in for Olo Pay's single-line card view: its card brand, its fields (p) by name and the payment-method params they make.
package com.olo.olopay.controls;

import android.content.Context;
import android.widget.LinearLayout;
import app.parcel.PaymentMethod;
import app.parcel.PaymentMethodCreateParams;
import cards.PaymentCardBrand;
import cards.PaymentCardField;
import com.stripe.android.view.StripeEditText;
import java.util.EnumMap;

public class PaymentCardDetailsSingleLineView extends LinearLayout {
    private final EnumMap<PaymentCardField, StripeEditText> fields = new EnumMap<>(PaymentCardField.class);
    private PaymentCardBrand cardBrand = PaymentCardBrand.Unknown;

    public PaymentCardDetailsSingleLineView(Context context) {
        super(context);
        for (PaymentCardField field : PaymentCardField.values()) {
            StripeEditText editText = new StripeEditText(context);
            fields.put(field, editText);
            addView(editText);
        }
    }

    public StripeEditText p(PaymentCardField field) {
        return fields.get(field);
    }

    public PaymentCardBrand getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(PaymentCardBrand cardBrand) {
        this.cardBrand = cardBrand;
    }

    /** The card as typed (expiration as MM/YY or MM/YYYY), or null while the number, expiration or CVV is empty. */
    public PaymentMethodCreateParams getPaymentMethodParams() {
        String number = p(PaymentCardField.CardNumber).getText().toString();
        String[] expiration = p(PaymentCardField.Expiration).getText().toString().split("/");
        String cvv = p(PaymentCardField.Cvv).getText().toString();
        if (number.isEmpty() || expiration[0].isEmpty() || cvv.isEmpty()) {
            return null;
        }
        Integer month = Integer.valueOf(expiration[0].trim());
        // A two-digit year is in this century; a four-digit one stays as it is.
        Integer year = expiration.length > 1 ? (expiration[1].trim().length() == 4 ? 0 : 2000) + Integer.parseInt(expiration[1].trim()) : null;
        String postalCode = p(PaymentCardField.PostalCode).getText().toString();
        PaymentMethod.BillingInfo billing = postalCode.isEmpty() ? null
                : new PaymentMethod.BillingInfo(null, null, null, new PaymentMethod.Address(postalCode, null, null, null, null, null));
        return new PaymentMethodCreateParams(number, month, year, cvv, billing, null);
    }
}
