// Stands in for com.stripe.android.view.CardFormView: the account it acts for (o, obfuscated), its postal code views (e, g) and d, which sets the field up for a country.
package com.stripe.android.view;

public class CardFormView {
    /** onBehalfOf. */
    public String o;

    /** The postal code's container and field. */
    public android.view.View e;
    public StripeEditText g;

    /** The country the postal code field is set up for. */
    public p9.f_2 postalCountry;

    /** updatePostalCodeViewLocale. */
    public void d(p9.f_2 country) {
        postalCountry = country;
    }
}
