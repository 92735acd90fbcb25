package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow: [value] is the latest value set with [update]. */
class StateFlowValue(initial: Any?) {
    val flow = MutableStateFlow(initial)

    val value: Any?
        get() = flow.value

    fun update(next: Any?) {
        flow.value = next
    }
}
