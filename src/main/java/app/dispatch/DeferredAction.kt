package app.dispatch

import app.events.SelectionEvent
import app.events.SelectionSink

/** An action kept for later; kind 8 hands its value, a selection event, to its target sink. */
class DeferredAction(val kind: Int, val target: Any?, val value: Any?) : () -> Unit {
    override fun invoke() {
        (target as SelectionSink).events.add(value as SelectionEvent)
    }
}
