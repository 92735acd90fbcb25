package app.soltavex

import core.ResultUtils

/** The customer's saved payment methods, where they are kept. Each call's result is a ResultUtils. */
interface SelmeNixSource {
    /** A List of PaymentMethod. */
    suspend fun retrievePaymentMethods(): ResultUtils

    /** The removed PaymentMethod. */
    suspend fun detachPaymentMethod(paymentMethodId: String): ResultUtils

    /** Saves the chosen method's id, null for none. */
    suspend fun setSelectedPaymentMethod(paymentMethodId: String?): ResultUtils
}
