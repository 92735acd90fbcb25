package runtime

import app.coroutines.CancellableJob
import app.flow.StateCell
import kotlin.coroutines.Continuation

/** The Recomposer's states under another name: V.u0_2. */
typealias ConnectionStatus = V.u0_2

/**
 * The Recomposer's shutdown side: the lock that guards its state, the state flow of its
 * [ConnectionStatus], and the cause it closed with. Its statuses are also named
 * ShutdownState.ShuttingDown and ShutdownState.ShutDown.
 */
open class ShutdownState(status: ConnectionStatus) {
    val stateLock = Any()
    val state = StateCell(status)
    var closeCause: Throwable? = null

    /** The coroutine waiting for the next frame, if any. */
    var frameAwaiter: Any? = null

    /** [stateLock], under the name the frame clock's code uses. */
    val lock: Any get() = stateLock

    /** Takes the frame awaiter, leaving none. */
    fun takeAwaiter(): Any? = frameAwaiter.also { frameAwaiter = null }

    companion object {
        @JvmField val ShuttingDown = ConnectionStatus.ShuttingDown
        @JvmField val ShutDown = ConnectionStatus.ShutDown
    }
}

/**
 * The Recomposer: its shutdown state, the job running its loop and the work loop waiting for
 * something to do. V.A0_2 is the Recomposer under its shipped name.
 */
open class RecomposeScheduler(status: ConnectionStatus, var runnerJob: CancellableJob?) : ShutdownState(status) {
    var workContinuation: Continuation<Unit>? = null
}

/** Records the values a composition changed. */
class ChangeRecorder {
    val changes = LinkedHashSet<Any?>()

    fun record(value: Any?) {
        changes.add(value)
    }
}
