/*
 * Creates a payment method from the card form's current parameters and reports the outcome through
 * a Flutter method channel result. On success it sends the converted details. Known failures
 * become error codes, and card errors get a code for each reason. Each handled outcome makes one
 * result call.
 */
package app.payments

import app.card.CardErrorCode
import app.errors.ApiException
import app.errors.AuthenticationException
import app.errors.CardException
import app.errors.DefaultApiErrorException
import app.errors.InvalidRequestException
import app.errors.InvalidResponseException
import app.paymentsheet.AuthenticationFailedException
import app.paymentsheet.Conversions
import io.flutter.plugin.common.MethodChannel
import gateway.PaymentMethodCreator

class CardPaymentContinuation(
    val handler: CardFormHandler,
    val result: MethodChannel.Result,
) {

    suspend fun invoke() {

        // The card form must already hold parameters: the non-null assertion throws before the try
        // when it does not, so no result is sent.
        val cardParams = this.handler.view.paymentMethodParams!!

        // Catch clauses are tried in order. ApiException reports generalError only when no
        // earlier clause matched. Other exception types propagate without a result call.
        try {

            // Suspends until creation finishes; any failure skips success and goes to the catch
            // clauses below.
            val details = PaymentMethodCreator(5)
                .create(this.handler.view.context, cardParams, true)

            this.result.success(
                Conversions.toResultValue(details)
            )

        } catch (e: InvalidResponseException) {

            this.result.error("ApiError", e.message, null)

        } catch (e: InvalidRequestException) {

            this.result.error("InvalidRequest", e.message, null)

        } catch (e: DefaultApiErrorException) {

            this.result.error("ConnectionError", e.message, null)

        } catch (e: AuthenticationException) {

            // Both authentication exception types share the AuthenticationError code.
            this.result.error("AuthenticationError", e.message, null)

        } catch (e: AuthenticationFailedException) {

            this.result.error("AuthenticationError", e.message, null)

        } catch (e: CardException) {

            // Each reason maps to one code, and e.message is sent as the error message with no
            // details.
            when (e.reason) {

                CardErrorCode.InvalidNumber -> this.result.error("InvalidNumber", e.message, null)
                // Month and year both report InvalidExpiration.
                CardErrorCode.InvalidExpMonth -> this.result.error("InvalidExpiration", e.message, null)
                CardErrorCode.InvalidExpYear -> this.result.error("InvalidExpiration", e.message, null)
                CardErrorCode.InvalidCVV -> this.result.error("InvalidCVV", e.message, null)
                CardErrorCode.InvalidZip -> this.result.error("InvalidPostalCode", e.message, null)
                CardErrorCode.ExpiredCard -> this.result.error("ExpiredCard", e.message, null)
                CardErrorCode.CardDeclined -> this.result.error("CardDeclined", e.message, null)
                CardErrorCode.ProcessingError -> this.result.error("ProcessingError", e.message, null)
                CardErrorCode.UnknownCardError -> this.result.error("UnknownCardError", e.message, null)
            }

        } catch (e: ApiException) {

            this.result.error("generalError", e.message, null)
        }
    }
}
