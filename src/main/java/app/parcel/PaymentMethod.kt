package app.parcel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import linkmodel.CardBrandType

/**
 * A payment method: its id, its type's details, its card properties, whether it was made in live
 * mode, its card and its owner's billing details.
 */
data class PaymentMethod(
    val id: String,
    val savedDetails: SavedDetails = CardDetails(),
    val properties: PaymentMethodProperties = PaymentMethodProperties(null, null),
    val livemode: Boolean = false,
    val card: Card? = null,
    val billingInfo: BillingInfo? = null,
) : ParcelModel() {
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

    /**
     * Written as id, the details' kind (a wallet's with its source), the expiry year and month,
     * then live mode, card and billing details.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(DETAILS_KINDS.indexOf(savedDetails.javaClass))
        if (savedDetails is WalletDetails) dest.writeValue(savedDetails.source)
        dest.writeValue(properties.expiryYear)
        dest.writeValue(properties.expiryMonth)
        dest.writeInt(if (livemode) 1 else 0)
        dest.writeParcelable(card, flags)
        dest.writeParcelable(billingInfo, flags)
    }

    companion object {
        private val DETAILS_KINDS = listOf(CardDetails::class.java, WalletDetails::class.java, BankDetails::class.java, DebitDetails::class.java)

        @JvmField val CREATOR = object : Parcelable.Creator<PaymentMethod> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): PaymentMethod {
                val id = source.readString()!!
                val loader = PaymentMethod::class.java.classLoader
                val details = when (source.readInt()) {
                    0 -> CardDetails()
                    1 -> WalletDetails(source.readValue(loader)!!)
                    2 -> BankDetails()
                    3 -> DebitDetails()
                    else -> UnexpectedDetails
                }
                val properties = PaymentMethodProperties(source.readValue(loader) as Int?, source.readValue(loader) as Int?)
                return PaymentMethod(id, details, properties, source.readInt() == 1, source.readParcelable(loader), source.readParcelable(loader))
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentMethod>(size)
        }
    }
}
