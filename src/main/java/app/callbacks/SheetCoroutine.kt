package app.callbacks

import kotlin.coroutines.Continuation

/**
 * Brings the requester's content into view; launched when a field gains focus. Runs as the suspend
 * function it wraps; completion is the form the compiled callers pass.
 */
class SheetCoroutine(val requester: I.c_2, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    private val bring: suspend (Any?) -> Unit = { requester.bringIntoView() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (bring as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
