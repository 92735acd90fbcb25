package app.parcel

/** A payment option that can show more of itself. */
class ExpandablePaymentOption(val code: String, private val expanded: Boolean) {
    fun isExpanded(): Boolean = expanded
}
