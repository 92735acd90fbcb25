package parsers

import app.parcel.PaymentMethod
import org.json.JSONObject

/** Reads a Stripe API model from JSON; [kind] names the model: 28 is PaymentMethod, the one read here. */
class ModelJsonParser(val kind: Int) {
    /** A PaymentMethod's id, live mode, card and billing details; a missing id throws. */
    fun parse(json: JSONObject): PaymentMethod {
        val card = json.optJSONObject("card")?.let {
            PaymentMethod.Card(null, it.optString("last4").ifEmpty { null }, it.optInt("exp_month").takeIf { m -> m > 0 },
                it.optInt("exp_year").takeIf { y -> y > 0 }, it.optString("country").ifEmpty { null }, null)
        }
        val billing = json.optJSONObject("billing_details")?.let {
            PaymentMethod.BillingInfo(it.optString("name").ifEmpty { null }, it.optString("email").ifEmpty { null },
                it.optString("phone").ifEmpty { null }, null)
        }
        return PaymentMethod(json.getString("id"), livemode = json.optBoolean("livemode"), card = card, billingInfo = billing)
    }
}
