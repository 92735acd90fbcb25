package paymenthelper

import configbase.PaymentConfigBase

/** Reads one value of the configuration: kind 2 the publishable key, 3 the connected account. */
class PaymentHelper(val configuration: PaymentConfigBase, val kind: Int) : () -> String? {
    override fun invoke(): String? = when (kind) {
        2 -> configuration.publishableKey
        else -> configuration.stripeAccountId
    }
}
