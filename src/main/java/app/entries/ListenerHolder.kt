package app.entries

import app.flow.StateFlowImpl

/** The back-stack entry under the name SwitchCallable uses. */
typealias ListenerEntry = routing.ListenerEntry

/** A navigator's state: its back stack, replaced as a whole while [lock] is held. */
class ListenerHolder {
    val lock = Any()
    val entries = StateFlowImpl<List<Any?>>(emptyList())
}
