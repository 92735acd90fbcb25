// Stands in for Stripe's CardException: a refused card's error code and decline code.
package app.responses

import app.paymentsheet.ErrorInfo

class ErrorResponse(message: String?, @JvmField val code: String?, @JvmField val declineCode: String? = null) : ErrorInfo(message)
