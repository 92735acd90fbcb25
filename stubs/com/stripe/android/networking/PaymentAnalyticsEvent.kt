// Stand-in for Stripe's PaymentAnalyticsEvent: the card-metadata events, by their analytics name.
package com.stripe.android.networking

enum class PaymentAnalyticsEvent(val eventName: String) {
    CardMetadataPublishableKeyAvailable("card_metadata_pk_available"),
    CardMetadataPublishableKeyUnavailable("card_metadata_pk_unavailable"),
}
