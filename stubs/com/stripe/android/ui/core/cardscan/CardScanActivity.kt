// Stand-in for Stripe's CardScanActivity: the activity hosting the card scanner.
package com.stripe.android.ui.core.cardscan

import android.app.Activity

open class CardScanActivity : Activity()
