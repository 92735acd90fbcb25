package app.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether the total is an estimate, final, or final and paid at once. */
enum class CheckoutStatus { Estimated, Final, FinalImmediatePurchase }

enum class GooglePayLineItemType(val value: String) { LineItem("LINE_ITEM"), Subtotal("SUBTOTAL"), Tax("TAX") }

enum class GooglePayLineItemStatus(val value: String) { Final("FINAL"), Pending("PENDING") }

/** A line shown under the Google Pay total; [amount] is in the currency's minor units. */
@Parcelize
data class GooglePayLineItem(val label: String, val amount: Long, val type: GooglePayLineItemType, val status: GooglePayLineItemStatus) : Parcelable
