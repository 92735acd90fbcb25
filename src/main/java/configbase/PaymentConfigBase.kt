package configbase

/** The payments configuration: the publishable key and the connected account, if any. */
open class PaymentConfigBase(val publishableKey: String, val stripeAccountId: String?)
