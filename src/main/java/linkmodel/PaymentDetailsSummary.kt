package linkmodel

/** The payment details of a Link account that may be shown before sign-in. */
data class PaymentDetailsSummary(
    val defaultCardBrand: String?,
    val defaultPaymentType: String?,
    val numberOfSavedPaymentDetails: Long?,
    val last4: String?
)
