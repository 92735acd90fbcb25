package runtime

import app.flow.StateCell

/** The Recomposer's states under another name: V.u0_2. */
typealias ConnectionStatus = V.u0_2

/**
 * The Recomposer's shutdown side: the lock that guards its state, the state flow of its
 * [ConnectionStatus], and the cause it closed with.
 */
open class ShutdownState(status: ConnectionStatus) {
    val stateLock = Any()
    val state = StateCell(status)
    var closeCause: Throwable? = null
}
