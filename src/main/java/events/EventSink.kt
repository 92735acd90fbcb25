package events

/** Receives a signal that an event happened. */
fun interface EventSink {
    fun emit()
}
