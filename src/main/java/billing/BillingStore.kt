package billing

import payments.PaymentResult

/** The payment results stored by checkout. */
class BillingStore {
    val results = LinkedHashMap<String, PaymentResult>()
}
