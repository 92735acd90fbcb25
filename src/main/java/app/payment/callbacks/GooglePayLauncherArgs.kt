package app.payment.callbacks

import app.payment.model.CheckoutStatus
import app.payment.model.GooglePayLineItem

/** One Google Pay payment: the total in minor units, its status and label, and the lines under it. */
data class GooglePayLauncherArgs(
    val amount: Long,
    val checkoutStatus: CheckoutStatus,
    val totalPriceLabel: String?,
    val transactionId: String? = null,
    val displayItems: List<GooglePayLineItem>? = null,
)
