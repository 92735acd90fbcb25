package app.parcel

/** How an intent's payment method may be used later: Stripe's StripeIntent.Usage. */
typealias ProfileType = com.stripe.android.model.StripeIntent.Usage
