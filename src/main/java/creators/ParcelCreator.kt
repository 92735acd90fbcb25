/*
 * Rebuilds the payment models from a parcel for Android's Parcelable machinery. kind chooses the
 * model in both methods: 5 means a CvvTokenHolder, and any other value means a
 * PaymentMethodDetails. The parts must be read in exactly the order in which they were written.
 */
package creators

import android.os.Parcel
import android.os.Parcelable
import app.parcel.CvvToken
import app.parcel.PaymentMethod
import app.payment.callbacks.GooglePaymentData
import billing.BillingCollection
import checkout.PostalAddress
import kotlinx.parcelize.parcelableCreator
import payment.model.CvvTokenHolder
import payment.model.PaymentMethodDetails

/** Reads the payment models back from a parcel: kind 5 a CvvTokenHolder, 6 a PaymentMethodDetails. */
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        // If a null parcelable is read here, !! throws NullPointerException.
        5 -> CvvTokenHolder(source.readParcelable(CvvToken::class.java.classLoader)!!)
        // Same order as PaymentMethodDetails.writeToParcel: an int flag before each nullable part.
        else -> PaymentMethodDetails(
            source.readParcelable(PaymentMethod::class.java.classLoader)!!,
            if (source.readInt() == 0) null else parcelableCreator<GooglePaymentData>().createFromParcel(source),
            if (source.readInt() == 0) null else parcelableCreator<BillingCollection>().createFromParcel(source),
            parcelableCreator<PostalAddress>().createFromParcel(source),
        )
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        // The array's element type follows kind, so the unchecked cast holds only when T matches
        // that kind.
        5 -> arrayOfNulls<CvvTokenHolder>(size)
        else -> arrayOfNulls<PaymentMethodDetails>(size)
    } as Array<T>
}
