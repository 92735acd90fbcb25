package app.paymentsheet

import app.paymentevents.SheetUiEvent

/** Passes the sheet's UI events on through [sink]. */
class EventRelay(val sink: Sink) {
    class Sink(private val receiver: (SheetUiEvent?) -> Unit) {
        fun post(event: SheetUiEvent?) = receiver(event)
    }
}
