// Stands in for com.stripe.android.view.CardNumberEditText: the brands it shows (internal setters, obfuscated members).
package com.stripe.android.view;

import java.util.List;
import linkmodel.CardBrandType;

public class CardNumberEditText {
    /** Whether the card may be co-branded (Cartes Bancaires), so the brand can be picked. */
    public boolean I;
    public CardBrandType cardBrand = CardBrandType.Unknown;
    public CardBrandType implicitCardBrandForCbc = CardBrandType.Unknown;
    public List<CardBrandType> possibleCardBrands = List.of();

    /** updateLengthFilter: this stand-in keeps no input filters. */
    public static void f(CardNumberEditText editText) {
    }

    public void setCardBrand$payments_core_release(CardBrandType brand) {
        cardBrand = brand;
    }

    public void setImplicitCardBrandForCbc$payments_core_release(CardBrandType brand) {
        implicitCardBrandForCbc = brand;
    }

    public void setPossibleCardBrands$payments_core_release(List<CardBrandType> brands) {
        possibleCardBrands = brands;
    }
}
