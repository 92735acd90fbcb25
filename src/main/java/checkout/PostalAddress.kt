package checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A payment method's postal address; unknown parts are empty. */
@Parcelize
data class PostalAddress(
    val postalCode: String,
    val countryCode: String,
    val line1: String = "",
    val line2: String = "",
    val line3: String = "",
    val locality: String = "",
    val administrativeArea: String = "",
    val sortingCode: String = "",
) : Parcelable
