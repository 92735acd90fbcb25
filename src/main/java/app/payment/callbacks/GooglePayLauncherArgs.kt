package app.payment.callbacks

import android.os.Parcelable
import app.payment.model.CheckoutStatus
import app.payment.model.GooglePayLineItem
import kotlinx.parcelize.Parcelize

/** One Google Pay payment: the total in minor units, its status and label, and the lines under it. */
@Parcelize
data class GooglePayLauncherArgs(
    val amount: Long,
    val checkoutStatus: CheckoutStatus,
    val totalPriceLabel: String?,
    val transactionId: String? = null,
    val displayItems: List<GooglePayLineItem>? = null,
) : Parcelable
