package app.paymentsheet

import app.errors.ApiException

/** No publishable key was set for the payments API. */
class AuthenticationFailedException(message: String?) : ApiException(message)
