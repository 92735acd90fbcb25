package app.paymentresult

/** How a payment ended. */
interface PaymentOutcome
