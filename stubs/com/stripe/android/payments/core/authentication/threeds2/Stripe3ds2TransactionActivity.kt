// Stand-in for Stripe's Stripe3ds2TransactionActivity: a lifecycle owner that finishes with a payment flow result.
package com.stripe.android.payments.core.authentication.threeds2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class Stripe3ds2TransactionActivity : LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    var result: Any? = null
        private set
    var finished = false
        private set

    override fun getLifecycle(): Lifecycle = registry

    fun finishWithResult(value: Any?) {
        result = value
        finished = true
    }
}
