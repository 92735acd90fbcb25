/*
 * Holds the card fields the buyer entered and turns them into API parameters.
 */
package app.cardinput

import params.ParamsProvider

/** The card fields the buyer entered. */
data class CardInput(val number: String, val expiryMonth: Int, val expiryYear: Int, val cvc: String) : ParamsProvider {
    /**
     * CardParamsFactory nests this map under the payment type's key.
     */
    override fun toParamMap(): Map<String, Any?> =
        mapOf("number" to number, "exp_month" to expiryMonth, "exp_year" to expiryYear, "cvc" to cvc)
}
