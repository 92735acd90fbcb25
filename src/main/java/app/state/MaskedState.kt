package app.state

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A screen state: its fields in order. */
abstract class MaskedState<S : MaskedState<S>>(val fields: List<Any?>) {
    protected abstract fun with(fields: List<Any?>): S

    /**
     * Kotlin's copy with defaults: the values given, then the mask. A field whose mask bit is set
     * keeps its value; the others take the values given, in order, and keep theirs once the
     * values run out.
     */
    fun copy(vararg valuesAndMask: Any?): S {
        val mask = valuesAndMask.last() as Int
        val values = valuesAndMask.asList().dropLast(1).iterator()
        return with(fields.mapIndexed { i, old -> if (i < 32 && mask shr i and 1 != 0 || !values.hasNext()) old else values.next() })
    }
}

/** A block launched on a view model's scope, in the form of a compiled suspend lambda; [action] runs without suspending. */
open class ViewModelAction(private val action: () -> Unit) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = action()
}
