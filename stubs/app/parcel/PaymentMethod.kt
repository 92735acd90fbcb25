// Stands in for Stripe's PaymentMethod model: id, card, billing details, live mode.
package app.parcel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import linkmodel.CardBrandType

@Parcelize
data class PaymentMethod(val id: String?, val livemode: Boolean, val card: Card?, val billingInfo: BillingInfo?) : Parcelable {
    /** wallet is the wallet the card came from (GooglePayWalletInfo), null for a typed card. */
    @Parcelize
    data class Card(
        val brandDetails: CardBrandType?,
        val last4: String?,
        val expirationMonth: Int?,
        val expirationYear: Int?,
        val country: String?,
        val wallet: Parcelable?,
    ) : Parcelable

    @Parcelize
    data class BillingInfo(val name: String?, val email: String?, val phone: String?, val address: Address?) : Parcelable

    @Parcelize
    data class Address(
        val postalCode: String?,
        val country: String?,
        val line1: String? = null,
        val line2: String? = null,
        val city: String? = null,
        val state: String? = null,
    ) : Parcelable
}
