// Stands in for Stripe's exceptions (StripeException and the kinds Olo Pay wraps): a message and a cause.
package app.paymentsheet

/** StripeException. */
open class ErrorInfo(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** AuthenticationException: the API key was refused. */
class AuthError(message: String?) : ErrorInfo(message)

/** APIConnectionException: the API could not be reached. */
class ErrorCodes(message: String?, cause: Throwable? = null) : ErrorInfo(message, cause)

/** APIException: the API answered with an error. */
class ResponseError(message: String?) : ErrorInfo(message)

/** InvalidRequestException: the request had a missing or wrong parameter. */
class RequestError(message: String?, val param: String?) : ErrorInfo(message)
