/*
 * Parameter sets for handling a payment or setup intent's result and for confirming one; each
 * carries the publishable key, an optional account id, a confirmation option and a label.
 */
package app.intentargs

import app.confirmation.ConfirmationOption

data class PaymentResultParams(val publishableKey: String, val accountId: String?, val clientSecret: String, val option: ConfirmationOption, val deferred: Boolean, val settings: Any?, val label: String?)

data class SetupResultParams(val publishableKey: String, val accountId: String?, val clientSecret: String, val option: ConfirmationOption, val deferred: Boolean, val settings: Any?, val label: String?)

data class PaymentIntentConfirmParams(
    val publishableKey: String, val accountId: String?, val option: ConfirmationOption, val settings: Any?, val label: String?,
    val elementsSessionId: String, val customerId: String?, val configurationId: String?, val amount: Int?, val currency: String?,
)

/**
 * Here label comes before settings, unlike in PaymentIntentConfirmParams, so positional calls must
 * follow each class's own order; it has no amount or currency.
 */
data class SetupIntentConfirmParams(
    val publishableKey: String, val accountId: String?, val option: ConfirmationOption, val label: String?, val settings: Any?,
    val elementsSessionId: String, val customerId: String?, val configurationId: String?,
)
