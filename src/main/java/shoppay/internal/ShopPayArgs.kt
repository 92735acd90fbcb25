/*
 * Immutable value carrying the Shop Pay configuration, customer session secret and business name,
 * with data-class equality and copy; toString is written out by hand under an Args( prefix.
 */
package shoppay.internal

import paymentsheet.ShopPayConfiguration

data class ShopPayArgs(
    val shopPayConfiguration: ShopPayConfiguration,
    val customerSessionClientSecret: String,
    val businessName: String
) {
    override fun toString(): String = buildString {
        append("Args(")
        append("shopPayConfiguration=")
        append(shopPayConfiguration)
        append(", customerSessionClientSecret=")
        append(customerSessionClientSecret)
        append(", businessName=")
        append(businessName)
        append(")")
    }
}
