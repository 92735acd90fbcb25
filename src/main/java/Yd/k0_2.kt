package Yd

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx.coroutines' StateFlowImpl under the name the shipped code uses: a MutableStateFlow with
 * its compareAndSet (i) and updateState (k, also under its own name), where a null expected state sets the value as is,
 * and emit (emitValue).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class k0_2<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    constructor(initialValue: T) : this(MutableStateFlow(initialValue))

    fun i(expect: T, update: T): Boolean = flow.compareAndSet(expect, update)

    fun k(expectedState: T?, newState: T): Boolean {
        if (expectedState == null) {
            flow.value = newState
            return true
        }
        return flow.compareAndSet(expectedState, newState)
    }

    fun updateState(expectedState: T?, newState: T): Boolean = k(expectedState, newState)

    fun emitValue(value: T) {
        flow.value = value
    }
}
