package sinks

/** A plugin call's typed result: a value, or an error for the Dart side. */
interface ResultSink {
    fun success(result: Any?)

    fun error(error: Throwable)
}
