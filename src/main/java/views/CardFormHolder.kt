package views

import android.view.View

/** Holds the card entry view that a payment method is created from. */
open class CardFormHolder(open val view: View)
