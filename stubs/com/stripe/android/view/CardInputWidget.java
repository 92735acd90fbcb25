// Stands in for com.stripe.android.view.CardInputWidget: the account it acts for (B, obfuscated) and its Cartes Bancaires eligibility.
package com.stripe.android.view;

public class CardInputWidget {
    /** onBehalfOf. */
    public String B;

    /** Whether Cartes Bancaires may be picked. */
    public boolean isCbcEligible;
}
