// Stands in for Play services' Google Pay API (com.google.android.gms.wallet): the payments client, which answers a PaymentDataRequest with the signed-in account's card, and its request and response.
package com.google.android.gms.wallet

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID
import org.json.JSONObject

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}

object Wallet {
    class WalletOptions(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION

            fun setEnvironment(environment: Int) = apply { this.environment = environment }

            fun build() = WalletOptions(environment)
        }
    }

    /**
     * The context is ignored here, unlike Play services, which builds the client on it.
     */
    fun getPaymentsClient(context: Context, options: WalletOptions) = PaymentsClient(options.environment)
}

class PaymentDataRequest private constructor(val json: JSONObject) {
    fun toJson(): String = json.toString()

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(JSONObject(json))
    }
}

class PaymentData(private val json: String) {
    fun toJson(): String = json
}

/**
 * Answers each request with [account]'s card (its network, last four and billing address, and
 * email) as the request asks for them, tokenized for the request's gateway key.
 */
class PaymentsClient(val environment: Int) {
    var account: JSONObject = JSONObject()
    val requests = ArrayList<PaymentDataRequest>()

    /**
     * Unlike Play services, which shows the Google Pay sheet, this completes at once with
     * account's card, or the first allowed network and last four 1111, and throws JSONException
     * when the gateway key is not stripe:publishableKey.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        requests += request
        val method = request.json.getJSONArray("allowedPaymentMethods").getJSONObject(0)
        val parameters = method.getJSONObject("parameters")
        val network = account.optString("cardNetwork", parameters.getJSONArray("allowedCardNetworks").getString(0))
        val last4 = account.optString("cardDetails", "1111")
        val info = JSONObject().put("cardNetwork", network).put("cardDetails", last4)
        if (parameters.optBoolean("billingAddressRequired")) {
            val address = account.optJSONObject("billingAddress") ?: JSONObject()
            val format = parameters.getJSONObject("billingAddressParameters")
            val kept = listOf("name", "postalCode", "countryCode") +
                (if (format.optString("format") == "FULL") listOf("address1", "address2", "address3", "locality", "administrativeArea", "sortingCode") else emptyList()) +
                (if (format.optBoolean("phoneNumberRequired")) listOf("phoneNumber") else emptyList())
            info.put("billingAddress", JSONObject().apply { kept.forEach { put(it, address.optString(it)) } })
        }
        val key = method.getJSONObject("tokenizationSpecification").getJSONObject("parameters").getString("stripe:publishableKey")
        val token = JSONObject().put("id", "tok_" + UUID.randomUUID().toString().replace("-", "").take(24))
            .put("livemode", key.startsWith("pk_live_")).put("card", JSONObject().put("brand", network).put("last4", last4))
        val data = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0).put("paymentMethodData", JSONObject()
            .put("type", "CARD").put("description", "$network •••• $last4").put("info", info)
            .put("tokenizationData", JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token.toString())))
        if (request.json.optBoolean("emailRequired")) data.put("email", account.optString("email"))
        return TaskCompletionSource<PaymentData>().apply { setResult(PaymentData(data.toString())) }.task
    }
}
