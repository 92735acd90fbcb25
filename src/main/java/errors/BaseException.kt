package errors

/** The base of the app's own exceptions: a message only. */
open class BaseException(message: String?) : Exception(message)
