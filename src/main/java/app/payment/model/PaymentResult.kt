package app.payment.model

import payment.model.PaymentMethodDetails

/** How a Google Pay payment ended. */
sealed class PaymentResult

data class PaymentSuccess(val method: PaymentMethodDetails) : PaymentResult()

data class PaymentFailure(val error: GooglePayError) : PaymentResult()

enum class GooglePayErrorType { NetworkError, DeveloperError, InternalError }

/** A Google Pay failure: the exception behind it and its kind. */
class GooglePayError(val wrapped: Throwable, val type: GooglePayErrorType) : Exception(wrapped.message, wrapped)
