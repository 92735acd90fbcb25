package app.paymentsheet

import app.link.AccountChanged
import app.paymentresult.ChosenMethod

/** A payment method chosen in Link, with the Link [account] and the payment [methods] on offer. */
data class LinkSelectionResult(val chosen: ChosenMethod, val account: AccountChanged?, val methods: List<*>?)
