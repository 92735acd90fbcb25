package app.parcel

import android.os.Parcel
import android.os.Parcelable

/** A saved payment method: its id, its type's details, and its card properties. */
data class PaymentMethod(
    val id: String,
    val savedDetails: SavedDetails,
    val properties: PaymentMethodProperties = PaymentMethodProperties(null, null),
) : ParcelModel() {
    /** Written as id, the details' kind (a wallet's with its source), then the expiry year and month. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(DETAILS_KINDS.indexOf(savedDetails.javaClass))
        if (savedDetails is WalletDetails) dest.writeValue(savedDetails.source)
        dest.writeValue(properties.expiryYear)
        dest.writeValue(properties.expiryMonth)
    }

    companion object {
        private val DETAILS_KINDS = listOf(CardDetails::class.java, WalletDetails::class.java, BankDetails::class.java, DebitDetails::class.java)

        @JvmField val CREATOR = object : Parcelable.Creator<PaymentMethod> {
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
                return PaymentMethod(id, details, PaymentMethodProperties(source.readValue(loader) as Int?, source.readValue(loader) as Int?))
            }

            override fun newArray(size: Int) = arrayOfNulls<PaymentMethod>(size)
        }
    }
}
