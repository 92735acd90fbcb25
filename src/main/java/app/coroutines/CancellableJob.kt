package app.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException

/** A job that a failure or a plain cancel (null) stops. */
class CancellableJob(val job: Job) {
    fun cancelWith(cause: Throwable?) {
        job.cancel(cause as? CancellationException ?: cause?.let { CancellationException(it.message, it) })
    }
}
