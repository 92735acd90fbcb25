package app.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx.coroutines' StateFlowImpl: a MutableStateFlow with its updateState, where a null expected
 * state sets the value as is, and emit (emitValue).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowImpl<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    constructor(initialValue: T) : this(MutableStateFlow(initialValue))

    fun updateState(expectedState: T?, newState: T): Boolean {
        if (expectedState == null) {
            flow.value = newState
            return true
        }
        return flow.compareAndSet(expectedState, newState)
    }

    fun emitValue(value: T) {
        flow.value = value
    }
}
