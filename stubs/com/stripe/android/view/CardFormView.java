// Stands in for com.stripe.android.view.CardFormView: the account it acts for (o, obfuscated).
package com.stripe.android.view;

public class CardFormView {
    /** onBehalfOf. */
    public String o;
}
