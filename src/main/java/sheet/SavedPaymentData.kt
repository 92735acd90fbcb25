package sheet

/** A saved payment option: its payment method as JSON, its labels, and whether it is the default. */
class SavedPaymentData(val paymentMethodJson: String, val displayName: String?, val description: String?, val isDefault: Boolean)
