// Stands in for Stripe's GooglePayJsonFactory: the Google Pay PaymentDataRequest JSON for a card tokenized by Stripe.
package app.payment.request

import app.api.ApiCallHolder
import java.math.BigDecimal
import java.util.Currency
import org.json.JSONArray
import org.json.JSONObject

/** Stripe's Logger; DEFAULT logs nothing. */
fun interface ApiLogger {
    fun debug(message: String)

    companion object {
        val DEFAULT = ApiLogger { }
    }
}

class PaymentDataRequestBuilder(private val googlePayConfig: ApiCallHolder, private val isJcbEnabled: Boolean, private val logger: ApiLogger) {
    fun build(
        transactionInfo: TransactionInfo,
        billingAddressParameters: BillingAddressParameters,
        isEmailRequired: Boolean,
        merchantInfo: MerchantInfo,
        allowCreditCards: Boolean,
    ): JSONObject {
        val networks = listOf("AMEX", "DISCOVER", "MASTERCARD", "VISA") + if (isJcbEnabled) listOf("JCB") else emptyList()
        // Here billingAddressRequired and billingAddressParameters are always written, while
        // Stripe's factory adds them only when a billing address is required.
        val cardParameters = JSONObject()
            .put("allowedAuthMethods", JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS")))
            .put("allowedCardNetworks", JSONArray(networks))
            .put("allowCreditCards", allowCreditCards)
            .put("billingAddressRequired", billingAddressParameters.isRequired)
            .put("billingAddressParameters", JSONObject().put("format", billingAddressParameters.format.code).put("phoneNumberRequired", billingAddressParameters.isPhoneNumberRequired))
        // The key goes in without the connected-account suffix that Stripe's GooglePayConfig
        // appends when an account id is set.
        val tokenization = JSONObject().put("type", "PAYMENT_GATEWAY").put("parameters", JSONObject()
            .put("gateway", "stripe").put("stripe:version", "2020-03-02").put("stripe:publishableKey", googlePayConfig.publishableKey))
        val transaction = JSONObject()
            .put("currencyCode", transactionInfo.currencyCode)
            .put("totalPriceStatus", transactionInfo.totalPriceStatus.code)
            .put("countryCode", transactionInfo.countryCode)
            .put("transactionId", transactionInfo.transactionId)
            .put("totalPriceLabel", transactionInfo.totalPriceLabel)
            .put("checkoutOption", transactionInfo.checkoutOption.code)
        transactionInfo.totalPrice?.let {
            transaction.put("totalPrice", BigDecimal.valueOf(it, Currency.getInstance(transactionInfo.currencyCode).defaultFractionDigits).toPlainString())
        }
        logger.debug("Google Pay request for ${transactionInfo.currencyCode} ${transaction.optString("totalPrice")}")
        return JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", JSONArray().put(JSONObject().put("type", "CARD").put("parameters", cardParameters).put("tokenizationSpecification", tokenization)))
            .put("transactionInfo", transaction)
            .put("merchantInfo", JSONObject().put("merchantName", merchantInfo.merchantName))
            .put("emailRequired", isEmailRequired)
    }
}
