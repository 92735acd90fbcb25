/*
 * Carries a payment's amount as a Long together with its currency string.
 */
package app.model

class PaymentArgs(val amount: Long, val currency: String)
