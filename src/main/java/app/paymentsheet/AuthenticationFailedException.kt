package app.paymentsheet

import app.errors.ApiException

/** The payments API refused the publishable key, or none was set. */
class AuthenticationFailedException(message: String?) : ApiException(message)
