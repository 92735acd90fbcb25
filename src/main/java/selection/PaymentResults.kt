package selection

import app.parcel.BillingDetails2
import app.parcel.PaymentMethod

/** A payment method picked for payment, with its labels and whether it is the default. */
class SelectedPaymentOption(val paymentMethod: PaymentMethod, val displayName: String?, val description: String?, val isDefault: Boolean)

/** What a payment form gives back: billing details, a result, and the selected option. */
class PaymentResultHolder(val billingDetails: BillingDetails2, val result: Any?, val selection: SelectedPaymentOption?)
