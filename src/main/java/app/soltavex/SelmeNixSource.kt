package app.soltavex

/** The customer's saved payment methods, where they are kept. Each call's result is a ud.m. */
interface SelmeNixSource {
    /** A List of PaymentMethod. */
    suspend fun retrievePaymentMethods(): ud.m

    /** The removed PaymentMethod. */
    suspend fun detachPaymentMethod(paymentMethodId: String): ud.m

    /** Saves the chosen method's id, null for none. */
    suspend fun setSelectedPaymentMethod(paymentMethodId: String?): ud.m
}
