// Stands in for Compose runtime's Recomposer under its shipped name: its state lock, state, snapshot invalidations and waiting work loop.
package V

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import runtime.RecomposeScheduler

/** Its lock b and state t_2 are runtime.RecomposeScheduler's stateLock and state. */
class A0_2 : RecomposeScheduler(u0_2.Idle, null) {
    @JvmField
    val b = stateLock

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val t_2 = state as MutableStateFlow<u0_2>

    @JvmField
    val g = x.J_2()

    /** deriveStateLocked: with invalidations pending the state is PendingWork and the waiting work loop is handed back once. */
    fun t(): Continuation<Unit>? {
        if (g.size == 0) {
            t_2.value = u0_2.Idle
            return null
        }
        t_2.value = u0_2.PendingWork
        return workContinuation.also { workContinuation = null }
    }
}
