package app.sheet

import app.flow.StateCell
import app.paymentresult.PaymentOutcome

/** The payment sheet; [outcome] holds how its payment ended. */
class SheetController {
    val outcome = StateCell(null)

    fun onOutcome(result: PaymentOutcome?) {
        outcome.value = result
    }
}
