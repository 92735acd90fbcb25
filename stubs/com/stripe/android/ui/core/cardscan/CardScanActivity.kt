// Stand-in for Stripe's CardScanActivity: the activity hosting the card scanner, and its result extra's key.
package com.stripe.android.ui.core.cardscan

import android.app.Activity

open class CardScanActivity : Activity() {
    companion object {
        @JvmField val d = "CardScanActivityResult"
    }
}
