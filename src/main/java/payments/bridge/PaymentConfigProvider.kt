package payments.bridge

import configbase.PaymentConfigBase
import inject.InstanceFactory
import paymentconfig.PaymentConfigHolder
import paymenthelper.PaymentHelper

/**
 * Mode 0 builds through createPaymentHelper with 2. Any other mode passes 3 directly.
 */
class PaymentConfigProvider(@JvmField val conf1: PaymentConfigHolder, @JvmField val mode: Int) : InstanceFactory {
    override fun get(): Any? {
        return when (mode) {
            0 -> {
                createPaymentHelper(conf1)
            }
            else -> {
                PaymentHelper(conf1, 3)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createPaymentHelper(paymentConfiguration: PaymentConfigBase): PaymentHelper = PaymentHelper(paymentConfiguration, 2)
    }
}
