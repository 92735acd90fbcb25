package app.compose

import kotlin.coroutines.Continuation

/**
 * Shows the sheet it was built for; the email form runs it when its input does not validate.
 * Runs as the suspend function it wraps; completion is the form the compiled callers pass.
 */
class StateEffect(val sheetState: bc.r_2, completion: Continuation<*>?) : Function1<Any?, Any?> {
    private val show: suspend () -> Unit = { sheetState.show() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? = (show as Function1<Any?, Any?>).invoke(continuation)
}
