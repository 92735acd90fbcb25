// Stands in for Olo Pay's Google Pay launcher activity: the arguments it was started with (c), its view model (m) and the result it finishes with (l).
package com.olo.olopay.internal.googlepay

import android.app.Activity
import app.payment.callbacks.GooglePayLauncherArgs
import app.payment.callbacks.GooglePayViewModel
import app.payment.model.GooglePayConfig
import app.payment.model.PaymentResult

open class GooglePayLauncherActivity : Activity() {
    /** The merchant's Google Pay settings and the payment to take. */
    class Args(val settings: GooglePayConfig, val payment: GooglePayLauncherArgs)

    lateinit var c: Args
    internal lateinit var viewModel: GooglePayViewModel
    var result: PaymentResult? = null

    internal fun m(): GooglePayViewModel = viewModel

    /** Finishes with [result]. */
    fun l(result: PaymentResult) {
        this.result = result
        finish()
    }
}
