/*
 * Builds a PaymentHelper from the held configuration, passing 2 to its constructor when mode is 0
 * and 3 for any other mode; the companion method is the shared mode-0 path.
 */
package payments.bridge

import configbase.PaymentConfigBase
import inject.InstanceFactory
import paymentconfig.PaymentConfigHolder
import paymenthelper.PaymentHelper

class PaymentConfigProvider(@JvmField val config: PaymentConfigHolder, @JvmField val mode: Int) : InstanceFactory {
    override fun get(): Any? {
        return when (mode) {
            0 -> {
                createPaymentHelper(config)
            }
            else -> {
                PaymentHelper(config, 3)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createPaymentHelper(paymentConfiguration: PaymentConfigBase): PaymentHelper = PaymentHelper(paymentConfiguration, 2)
    }
}
