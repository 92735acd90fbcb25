package payments

/** The outcome of a payment. */
interface PaymentResult
