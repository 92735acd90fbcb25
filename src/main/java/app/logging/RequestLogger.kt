package app.logging

/** Stripe's Logger: where request outcomes are written. */
interface RequestLogger {
    fun debug(message: String)

    fun error(message: String, throwable: Throwable?)
}
