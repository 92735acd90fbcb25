// Stands in for Stripe's GooglePayConfig: the publishable key Google Pay tokens are made for.
package app.api

import android.content.Context
import paymentconfig.PaymentConfigHolder

class ApiCallHolder(context: Context) {
    /** The key set up for payments; the request fails without one. */
    val publishableKey: String
        get() = PaymentConfigHolder.instance?.publishableKey ?: throw IllegalStateException("No publishable key has been set")
}
