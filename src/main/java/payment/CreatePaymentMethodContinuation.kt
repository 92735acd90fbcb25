/*
 * Creates a payment method from the card view's parameters and answers a Flutter MethodChannel
 * call with either a result map or an error. Each exception type maps to a fixed error code string
 * with the exception's message and null details.
 */
package payment

import api.PaymentMethodClient
import io.flutter.plugin.common.MethodChannel
import com.olo.olopay.controls.PaymentCardDetailsSingleLineView
import app.card.CardErrorCode
import app.errors.ApiException
import app.errors.AuthenticationException
import app.errors.CardException
import app.errors.DefaultApiErrorException
import app.errors.InvalidRequestException
import app.errors.InvalidResponseException
import payment.model.PaymentMethodDetails
import paymentsheet.AuthenticationFailedException
import paymentsheet.Extensions
import views.CardFormHolder

suspend fun createPaymentMethodContinuation(viewHolder: CardFormHolder,  result: MethodChannel.Result) {
    // The view must be a PaymentCardDetailsSingleLineView with non-null paymentMethodParams, or
    // this cast or !! throws; this line sits outside the try.
    val params = (viewHolder.view as PaymentCardDetailsSingleLineView).paymentMethodParams!!
    try {
        // The cast requires the client to return PaymentMethodDetails.
        val paymentMethodDetails = PaymentMethodClient(5).createPaymentMethod(viewHolder.view.context,params,true) as PaymentMethodDetails
        result.success(Extensions.toResultMap(paymentMethodDetails))
    } catch (exception: InvalidResponseException) {
        result.error("ApiError",exception.message, null)
    } catch (exception: InvalidRequestException) {
        result.error("InvalidRequest",exception.message, null)
    } catch (exception: DefaultApiErrorException) {
        // DefaultApiErrorException is reported as a connection error, not an API error.
        result.error("ConnectionError",exception.message, null)
    } catch (exception: AuthenticationException) {
        result.error("AuthenticationError",exception.message, null)
    } catch (exception: AuthenticationFailedException) {
        // Both authentication exception types reach Flutter as the same AuthenticationError code.
        result.error("AuthenticationError",exception.message, null)
    } catch (exception: CardException) {
        // A bad expiration month and a bad expiration year both give InvalidExpiration, and a bad
        // zip gives InvalidPostalCode.
        when (exception.reason) {
            CardErrorCode.InvalidNumber -> result.error("InvalidNumber", exception.message, null)
            CardErrorCode.InvalidExpMonth -> result.error("InvalidExpiration", exception.message, null)
            CardErrorCode.InvalidExpYear -> result.error("InvalidExpiration", exception.message, null)
            CardErrorCode.InvalidCVV -> result.error("InvalidCVV", exception.message, null)
            CardErrorCode.InvalidZip -> result.error("InvalidPostalCode", exception.message, null)
            CardErrorCode.ExpiredCard -> result.error("ExpiredCard", exception.message, null)
            CardErrorCode.CardDeclined -> result.error("CardDeclined", exception.message, null)
            CardErrorCode.ProcessingError -> result.error("ProcessingError", exception.message, null)
            CardErrorCode.UnknownCardError -> result.error("UnknownCardError", exception.message, null)
        }
    } catch (exception: ApiException) {
        // Catch clauses are tried in order, so this clause only gets exceptions that none of the
        // earlier clauses matched.
        result.error("generalError", exception.message, null)
    }
}
