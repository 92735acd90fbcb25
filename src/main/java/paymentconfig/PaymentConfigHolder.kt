package paymentconfig

import configbase.PaymentConfigBase

/** The configuration the app has set up; [instance] is the current one, null before a key is saved. */
class PaymentConfigHolder(publishableKey: String, stripeAccountId: String?) : PaymentConfigBase(publishableKey, stripeAccountId) {
    companion object {
        @JvmStatic
        @Volatile
        var instance: PaymentConfigHolder? = null
    }
}
