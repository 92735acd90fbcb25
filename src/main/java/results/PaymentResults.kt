package results

import billing.BillingStore
import checkoutdata.CheckoutData
import payments.PaymentResult

/** Loads payment results from [store]. */
class PaymentResultLoader(val store: BillingStore)

/** A checkout, the loader of its payment result, and the result once there is one. */
class PaymentResultHolder(val data: CheckoutData, val loader: PaymentResultLoader, val result: PaymentResult?)
