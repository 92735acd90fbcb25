/*
 * Unchecked exception with a message; the shorter constructor sets no cause.
 */
package app.exceptions

class ConfigException : RuntimeException {
    constructor(message: String, cause: Throwable?) : super(message, cause)
    constructor(message: String) : super(message, null)
}
