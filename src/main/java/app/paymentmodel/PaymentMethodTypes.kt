/*
 * Exposes the card payment method type string as a static field for Java.
 */
package app.paymentmodel

object PaymentMethodTypes {
    @JvmField
    val card = "card"
}
