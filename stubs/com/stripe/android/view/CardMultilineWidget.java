// Stands in for com.stripe.android.view.CardMultilineWidget: the account it acts for (w, obfuscated) and its Cartes Bancaires eligibility.
package com.stripe.android.view;

public class CardMultilineWidget {
    /** onBehalfOf. */
    public String w;

    /** Whether Cartes Bancaires may be picked. */
    public boolean isCbcEligible;
}
