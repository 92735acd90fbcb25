package app.payment.model

/** Whether the total is an estimate, final, or final and paid at once. */
enum class CheckoutStatus { Estimated, Final, FinalImmediatePurchase }

enum class GooglePayLineItemType(val value: String) { LineItem("LINE_ITEM"), Subtotal("SUBTOTAL"), Tax("TAX") }

enum class GooglePayLineItemStatus(val value: String) { Final("FINAL"), Pending("PENDING") }

/** A line shown under the Google Pay total; [amount] is in the currency's minor units. */
data class GooglePayLineItem(val label: String, val amount: Long, val type: GooglePayLineItemType, val status: GooglePayLineItemStatus)
