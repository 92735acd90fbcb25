// Stands in for Olo Pay's Google Pay launcher activity: its view model (m) and the result it finishes with (l).
package com.olo.olopay.internal.googlepay

import android.app.Activity
import app.payment.callbacks.GooglePayViewModel
import app.payment.model.PaymentResult

open class GooglePayLauncherActivity : Activity() {
    internal lateinit var viewModel: GooglePayViewModel
    var result: PaymentResult? = null

    internal fun m(): GooglePayViewModel = viewModel

    /** Finishes with [result]. */
    fun l(result: PaymentResult) {
        this.result = result
        finish()
    }
}
