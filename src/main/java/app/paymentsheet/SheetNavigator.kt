package app.paymentsheet

import app.flow.StateCell

/** The payment sheet's navigation; [current] holds the latest move. */
class SheetNavigator {
    val current = StateCell(null)

    fun navigate(event: SheetEvent) {
        current.value = event
    }
}
