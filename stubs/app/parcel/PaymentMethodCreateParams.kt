// Stands in for Stripe's PaymentMethodCreateParams: the card (or the Google Pay response) a payment method is made from.
package app.parcel

import org.json.JSONObject

class PaymentMethodCreateParams(
    val number: String?,
    val expirationMonth: Int?,
    val expirationYear: Int?,
    val cvc: String?,
    val billingInfo: PaymentMethod.BillingInfo?,
    val googlePayJson: JSONObject? = null,
) {
    companion object {
        /** The params of a Google Pay PaymentData response. */
        @JvmStatic
        fun fromGooglePayJson(json: JSONObject) = PaymentMethodCreateParams(null, null, null, null, null, json)
    }
}
