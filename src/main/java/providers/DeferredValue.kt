package providers

/** A value computed when it is asked for. */
fun interface DeferredValue {
    operator fun invoke(): Any?
}
