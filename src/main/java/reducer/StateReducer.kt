package reducer

/** Makes the next state from the current one. */
fun interface StateReducer {
    fun reduce(state: Any?): Any?
}
