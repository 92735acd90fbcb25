// Stand-in for Stripe's PassiveChallengeActivity: its view-model factory c, its view model d, and the result it is dismissed with.
package com.stripe.android.challenge

open class PassiveChallengeActivity(@JvmField val c: Any?, @JvmField val d: Lazy<Any?>) {
    var result: Any? = null
        private set
    var finished = false
        private set

    fun dismissWithResult(value: Any?) {
        result = value
        finished = true
    }
}
