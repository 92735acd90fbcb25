package flow

import app.flow.StateCell
import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow: [value] is the latest value set with [update]. */
class StateFlowValue(initial: Any?) {
    val flow: MutableStateFlow<Any?> = StateCell(initial)

    val value: Any?
        get() = flow.value

    fun update(next: Any?) {
        flow.value = next
    }
}
