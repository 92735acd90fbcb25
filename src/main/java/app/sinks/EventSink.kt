package app.sinks

/** Receives the values a producer emits. */
fun interface EventSink {
    fun emit(value: Any?)
}
