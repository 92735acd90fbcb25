package payment.model

import app.parcel.PaymentMethod
import app.parcel.PaymentMethodCreateParams
import app.payment.callbacks.GooglePaymentData
import app.payment.model.GooglePayConfig
import billing.BillingCollection

enum class PaymentMethodType { Card, GooglePay }

/** Makes the details of a created payment method; a Google Pay one records what its config collected. */
class PaymentMethodDetailsBuilder(val type: PaymentMethodType) {
    var config: GooglePayConfig? = null

    fun build(method: PaymentMethod, googlePay: GooglePaymentData?): PaymentMethodDetails {
        val collected = config?.takeIf { type == PaymentMethodType.GooglePay }
            ?.let { BillingCollection(true, it.emailRequired, it.phoneRequired, it.fullAddress) }
        return PaymentMethodDetails(method, googlePay, collected)
    }
}

/** What a payment method is created from: the params, the details builder, the Google Pay data and config. */
class CreatePaymentMethodRequest(
    val params: PaymentMethodCreateParams,
    val builder: PaymentMethodDetailsBuilder,
    val googlePayData: GooglePaymentData?,
    config: GooglePayConfig?,
)
