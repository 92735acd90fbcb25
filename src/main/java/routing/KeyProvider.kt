package routing

/** A source of argument keys. */
fun interface KeyProvider {
    fun keys(): Set<String>
}
