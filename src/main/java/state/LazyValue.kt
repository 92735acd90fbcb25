package state

/** A value derived from other state, computed again at each read so it follows that state. */
fun interface LazyValue : ReadableState {
    fun compute(): Any?

    override val value: Any?
        get() = compute()
}
