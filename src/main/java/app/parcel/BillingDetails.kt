package app.parcel

import android.os.Parcel

/** Billing details, ordered by their sort key. */
data class BillingDetails(@JvmField val sortKey: String) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(sortKey)

    companion object {
        @JvmField val CREATOR = StringModelCreator(::BillingDetails)
    }
}
