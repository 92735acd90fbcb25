package app.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException

/** A job that a failure or a plain cancel (null) stops, and that calls handlers on completion. */
class CancellableJob(val job: Job) {
    fun cancelWith(cause: Throwable?) {
        job.cancel(cause as? CancellationException ?: cause?.let { CancellationException(it.message, it) })
    }

    fun cancel(cause: CancellationException) = job.cancel(cause)

    fun invokeOnCompletion(handler: (Any?) -> Any?) = job.invokeOnCompletion { handler(it) }
}
