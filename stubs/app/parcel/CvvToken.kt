// Stands in for Stripe's CVC-update token: its id and whether it was made in live mode.
package app.parcel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CvvToken(val id: String, val livemode: Boolean) : Parcelable
