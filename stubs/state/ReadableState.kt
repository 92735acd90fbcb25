// Stand-in for Compose runtime's State and derivedStateOf (renamed state.ReadableState, state.StateFactories)
package state

interface ReadableState {
    val value: Any?
}

object StateFactories {
    /** Computes the value on its first read and keeps it. */
    fun derived(calculation: () -> Any?): ReadableState = object : ReadableState {
        override val value by lazy(calculation)
    }
}
