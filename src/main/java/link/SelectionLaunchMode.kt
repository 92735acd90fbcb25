package link

/** Link opened to pick a payment method, limited to [selectedType] when it is set. */
class SelectionLaunchMode(@JvmField val selectedType: PaymentMethodKind?) : LinkLaunchMode
