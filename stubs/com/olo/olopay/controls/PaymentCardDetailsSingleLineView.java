// Stand-in for Olo Pay's single-line card view: its card brand and its fields (p) by name.
package com.olo.olopay.controls;

import android.content.Context;
import android.widget.LinearLayout;
import cards.PaymentCardBrand;
import cards.PaymentCardField;
import com.stripe.android.view.StripeEditText;
import java.util.EnumMap;

public class PaymentCardDetailsSingleLineView extends LinearLayout {
    public static int z;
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
}
