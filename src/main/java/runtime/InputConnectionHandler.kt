package runtime

/** Receives each element of a set it is handed. */
fun interface InputConnectionHandler {
    fun handle(element: Any?)
}
