/*
 * Turns the details of a created payment method into a nested string-keyed map for the Dart side.
 */
package app.paymentsheet

import payment.model.PaymentMethodDetails

object Conversions {
    /** The created payment method as the map the Dart side reads. */
    @JvmStatic
    fun toResultValue(details: PaymentMethodDetails): Map<String, Any?> {
        val method = details.paymentMethod
        val billing = method.billingInfo
        val address = details.address
        // Missing text values become empty strings, while expMonth and expYear stay null when
        // there is no card. Contact fields take the Google Pay details first, then the billing
        // info, then an empty string. isDigitalWallet is true exactly when Google Pay details
        // exist. The postal and country codes appear both at the top level and inside
        // billingAddress.
        return mapOf(
            "id" to (method.id ?: ""),
            "last4" to (method.card?.last4 ?: ""),
            "cardType" to details.brand.name,
            "expMonth" to method.card?.expirationMonth,
            "expYear" to method.card?.expirationYear,
            "postalCode" to address.postalCode,
            "countryCode" to address.countryCode,
            "isDigitalWallet" to (details.googlePay != null),
            "productionEnvironment" to method.livemode,
            "email" to (details.googlePay?.email ?: billing?.email ?: ""),
            "digitalWalletCardDescription" to (details.googlePay?.description ?: ""),
            "fullName" to (details.googlePay?.name ?: billing?.name ?: ""),
            "phoneNumber" to (details.googlePay?.phoneNumber ?: billing?.phone ?: ""),
            "billingAddress" to mapOf(
                "address1" to address.line1,
                "address2" to address.line2,
                "address3" to address.line3,
                "locality" to address.locality,
                "administrativeArea" to address.administrativeArea,
                "postalCode" to address.postalCode,
                "sortingCode" to address.sortingCode,
                "countryCode" to address.countryCode,
            ),
        )
    }
}
