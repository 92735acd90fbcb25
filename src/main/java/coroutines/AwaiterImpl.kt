package coroutines

import kotlin.coroutines.Continuation

/** A coroutine waiting for the next frame. */
class AwaiterImpl(private val continuation: Continuation<Unit>) {
    /** Resumes the waiting coroutine with [value]. */
    fun resumeWith(value: Any?) {
        continuation.resumeWith(Result.success(value as Unit))
    }
}
