/*
 * A sheet action that carries the payment method to edit. Equality and hashing depend only on that
 * method, so two actions for equal methods compare equal and collapse together in sets.
 */
package app.selmenix

import app.action.SheetAction
import app.parcel.PaymentMethod

internal class EditPaymentMethod(
    internal val paymentMethod: PaymentMethod,
) : SheetAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditPaymentMethod) return false

        return paymentMethod == other.paymentMethod
    }

    override fun hashCode(): Int {
        return paymentMethod.hashCode()
    }

    override fun toString(): String {
        return "EditPaymentMethod(paymentMethod=$paymentMethod)"
    }
}
