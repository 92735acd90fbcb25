package app.sheet

import app.flow.StateCell
import app.paymentresult.PaymentOutcome

/** The payment sheet: [outcome] holds how its payment ended; [dismiss] closes it. */
class SheetController(private val dismiss: () -> Unit) : dialog.SheetController {
    val outcome = StateCell(null)

    fun onOutcome(result: PaymentOutcome?) {
        outcome.value = result
    }

    override fun dismissAction(): () -> Unit = dismiss
}
