// Stand-in for Firebase Remote Config's exceptions under their renamed names: throttled fetch, client-side (internal) fetch failure, server error.
package configerrors

class ThrottledException(message: String?) : Exception(message)

class InternalFetchException(message: String?) : Exception(message)

/** [code] is the Remote Config error code's ordinal. */
class ServerErrorInfo(
    @JvmField val httpStatusCode: Int,
    message: String?,
    @JvmField val code: Int,
    cause: Throwable? = null,
) : Exception(message, cause)
