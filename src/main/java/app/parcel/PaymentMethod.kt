package app.parcel

/** A saved payment method: its id, its type's details, and its card properties. */
data class PaymentMethod(
    val id: String,
    val savedDetails: SavedDetails,
    val properties: PaymentMethodProperties = PaymentMethodProperties(null, null),
)
