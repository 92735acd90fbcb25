package app.errors

/** The text shown for an error: its message, or its class name when it has none. */
fun Throwable.toErrorMessage(): String = message ?: javaClass.name
