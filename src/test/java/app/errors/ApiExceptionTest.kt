/*
 * Checks how the API exception types build their message, their card error reason and their string
 * form. While AppContext.context is null, each exception uses the message of the error it wraps.
 * Once the context is set, every type checked reports the same localized generic message instead.
 * AppContext.context is a shared static, so the test resets it in a finally block to keep later
 * tests from seeing an application.
 */
package app.errors

import app.card.CardErrorCode
import app.paymentsheet.AuthError
import app.paymentsheet.ErrorCodes
import app.paymentsheet.ResponseError
import app.profileinstaller.AppContext
import app.responses.ErrorResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiExceptionTest {
    @Test
    fun messageIsTheLocalizedDefaultOnlyWhenTheAppContextIsSet() {
        AppContext.context = null
        assertEquals("bad key", AuthenticationException(AuthError("bad key")).message)
        // toString shows the qualified class name and the wrapped message in data-class style.
        assertEquals("app.errors.DefaultApiErrorException(message=offline)", DefaultApiErrorException(ErrorCodes("offline")).toString())
        AppContext.context = RuntimeEnvironment.getApplication()
        try {
            val expected = "An unexpected error occurred. Please try again."
            assertEquals(listOf(expected, expected, expected), listOf(AuthenticationException(AuthError("bad key")).message, DefaultApiErrorException(ErrorCodes("offline")).message, InvalidResponseException(ResponseError("500")).message))
        } finally {
            AppContext.context = null
        }
    }

    @Test
    fun cardExceptionMapsEachCodeToItsReason() {
        // The incorrect_ and invalid_ forms of a code map to the same reason, and an unlisted code
        // such as other maps to UnknownCardError.
        val table = mapOf(
            "expired_card" to CardErrorCode.ExpiredCard, "incorrect_cvc" to CardErrorCode.InvalidCVV, "invalid_cvc" to CardErrorCode.InvalidCVV,
            "incorrect_number" to CardErrorCode.InvalidNumber, "invalid_number" to CardErrorCode.InvalidNumber, "incorrect_zip" to CardErrorCode.InvalidZip,
            "invalid_expiry_month" to CardErrorCode.InvalidExpMonth, "invalid_expiry_year" to CardErrorCode.InvalidExpYear,
            "processing_error" to CardErrorCode.ProcessingError, "card_declined" to CardErrorCode.CardDeclined, "other" to CardErrorCode.UnknownCardError,
        )
        // The code is passed as the assertion message, so a failure names the code that mapped
        // wrongly.
        for ((code, reason) in table) assertEquals(code, reason, CardException(ErrorResponse("m", code)).reason)
        val declined = CardException(ErrorResponse("Declined", null, "insufficient_funds"))
        // With a null code the reason is UnknownCardError, and the response's third argument
        // appears as both declineCode and charge.
        assertEquals("app.errors.CardException(message=Declined, type=UnknownCardError, declineCode=insufficient_funds, charge=insufficient_funds)", declined.toString())
    }
}
