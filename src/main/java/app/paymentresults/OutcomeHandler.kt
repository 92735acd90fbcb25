package app.paymentresults

import app.paymentresult.PaymentOutcome

/** Hands each payment outcome to [callback]. */
class OutcomeHandler(private val callback: (PaymentOutcome?) -> Unit) {
    fun handle(outcome: PaymentOutcome?) = callback(outcome)
}
