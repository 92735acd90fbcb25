package results

/** Receives a finished job's result map. */
fun interface ResultCallback {
    fun deliver(result: Map<String, Any?>)
}
