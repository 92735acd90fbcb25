package keyconfig

/**
 * The payment configuration: publishable key and connected account. [cached] is the one loaded
 * configuration, shared by every reader (payments.StripeConfig.instance reads and sets it too).
 */
open class PublishableKeyConfig(val publishableKey: String, val stripeAccountId: String?) {
    companion object {
        @JvmStatic
        var cached: PublishableKeyConfig? = null
    }
}
