/*
 * Wraps a CVV token so it can travel inside a Parcel. Equality and the hash follow the wrapped
 * token alone. The string form shows only the token id and whether the token is live (Production)
 * or test.
 */
package payment.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.CvvToken
import checkout.Environment
import creators.ParcelCreator

class CvvTokenHolder(val cvvToken: CvvToken) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CvvTokenHolder) return false
        if (cvvToken != other.cvvToken) return false
        return true
    }

    override fun hashCode(): Int = cvvToken.hashCode()

    override fun toString(): String {
        // Only the id and the live-or-test mode are printed, so no other token field appears in
        // logs built from this string.
        val entries = listOf("id=" + cvvToken.id,
                                "environment=" + (if (cvvToken.livemode) Environment.Production else Environment.Test))
        return CvvTokenHolder::class.java.name + "(" + entries.joinToString(", ") + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The single token is the whole state and is written as a nested Parcelable.
        dest.writeParcelable(cvvToken, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CvvTokenHolder> = ParcelCreator(5)
    }
}
