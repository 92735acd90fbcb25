package app.payments

import app.errors.ApiException
import app.errors.AuthenticationException
import app.errors.CardException
import app.errors.DefaultApiErrorException
import app.errors.InvalidRequestException
import app.errors.InvalidResponseException
import app.paymentsheet.AuthenticationFailedException
import app.paymentsheet.Conversions
import io.flutter.plugin.common.MethodChannel
import exceptions.UnmatchedBranchException
import gateway.PaymentMethodCreator

class CardPaymentContinuation(
    val handler: CardFormHandler,
    val result: MethodChannel.Result,
) {

    suspend fun invoke() {

        // This throws before the try when params are null, so result is never called.
        val cardParams = this.handler.view.paymentMethodParams!!

        // Catch clauses are tried in order. ApiException reports generalError only when no
        // earlier clause matched. Other exception types propagate without a result call.
        try {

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

            this.result.error("AuthenticationError", e.message, null)

        } catch (e: AuthenticationFailedException) {

            this.result.error("AuthenticationError", e.message, null)

        } catch (e: CardException) {

            // Error codes follow the declaration order of the card error reasons.
            when (e.reason.ordinal) {

                0 -> this.result.error("InvalidNumber", e.message, null)
                // Ordinals 1 and 2 both report InvalidExpiration.
                1 -> this.result.error("InvalidExpiration", e.message, null)
                2 -> this.result.error("InvalidExpiration", e.message, null)
                3 -> this.result.error("InvalidCVV", e.message, null)
                4 -> this.result.error("InvalidPostalCode", e.message, null)
                5 -> this.result.error("ExpiredCard", e.message, null)
                6 -> this.result.error("CardDeclined", e.message, null)
                7 -> this.result.error("ProcessingError", e.message, null)
                // An ordinal above 8 throws UnmatchedBranchException from inside this catch, so
                // result receives no call.
                8 -> this.result.error("UnknownCardError", e.message, null)
                else -> throw UnmatchedBranchException(0)
            }

        } catch (e: ApiException) {

            this.result.error("generalError", e.message, null)
        }
    }
}
