package payment

import android.content.Context
import paymentconfig.PaymentConfigHolder

/** Sets the publishable key that payment calls use, one writer at a time. */
object PublishableKeyStore {
    @JvmStatic
    @Synchronized
    fun saveKey(context: Context, key: String) {
        PaymentConfigHolder.instance = PaymentConfigHolder(key, PaymentConfigHolder.instance?.stripeAccountId)
    }
}
