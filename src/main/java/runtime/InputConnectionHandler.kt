package runtime

/** Receives each element of a set it is handed. */
fun interface InputConnectionHandler {
    fun handle(element: Any?)

    /** Hears a value the input connection's field takes: handles it as an element. */
    fun observe(value: Any?) = handle(value)
}
