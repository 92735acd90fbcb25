package payments

import keyconfig.PublishableKeyConfig

/** The payment configuration under its other name: [instance] is PublishableKeyConfig.cached. */
class StripeConfig(publishableKey: String, stripeAccountId: String?) : PublishableKeyConfig(publishableKey, stripeAccountId) {
    companion object {
        var instance: PublishableKeyConfig?
            get() = PublishableKeyConfig.cached
            set(value) {
                PublishableKeyConfig.cached = value
            }
    }
}
