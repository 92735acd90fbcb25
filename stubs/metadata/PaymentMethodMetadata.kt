// Stand-in for Stripe PaymentSheet's PaymentMethodMetadata (renamed metadata).
package metadata

data class PaymentMethodMetadata(val merchantName: String)
