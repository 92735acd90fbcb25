// Stands in for Compose runtime's Recomposer under its shipped name: its state lock, state, snapshot invalidations and waiting work loop.
package V

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

class A0_2 {
    @JvmField
    val b = Any()

    @JvmField
    val t_2 = MutableStateFlow(u0_2.Idle)

    @JvmField
    val g = x.J_2()

    /** The work loop waiting for something to do. */
    @JvmField
    var workContinuation: Continuation<Unit>? = null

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
