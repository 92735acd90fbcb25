package app.paymentsheet

import java.io.IOException

object PaymentSheetUtils {
    /** APIConnectionException.create: the connection failure of a request to [url]. */
    fun toApiException(e: IOException, url: String?) = ErrorCodes(
        "IOException during API request to ${url ?: "Stripe"}: ${e.message}. " +
            "Please check your internet connection and try again.",
        e,
    )
}

object ResultUtils {
    /** kotlin.ResultKt.createFailure. */
    fun failure(exception: Throwable): Any = ResultWrapper.createFailure(exception)
}
