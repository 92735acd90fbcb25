// Stands in for Stripe's PaymentAuthWebViewActivity: its views (n, the web view d) and l, which cancels and finishes.
package com.stripe.android.view

import android.app.Activity
import android.webkit.WebView

class PaymentAuthWebViewActivity : Activity() {
    private val binding by lazy { Binding(WebView(this)) }

    fun n() = binding

    fun l() {
        setResult(RESULT_CANCELED)
        finish()
    }

    class Binding(@JvmField val d: WebView)
}
