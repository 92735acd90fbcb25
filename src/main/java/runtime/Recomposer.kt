package runtime

import app.flow.StateCell

/** Compose's Recomposer.State. */
enum class ConnectionStatus { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** A Recomposer's shutdown state: why it closed and its state, both changed under [stateLock]. */
open class ShutdownState {
    val stateLock = Any()
    var closeCause: Throwable? = null
    val state = StateCell(ConnectionStatus.Inactive)
}
