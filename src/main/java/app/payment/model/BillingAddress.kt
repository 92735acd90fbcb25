package app.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The billing address of a Google Pay card; unknown parts are empty. */
@Parcelize
data class BillingAddress(
    val postalCode: String,
    val countryCode: String,
    val addressLine1: String = "",
    val addressLine2: String = "",
    val addressLine3: String = "",
    val locality: String = "",
    val administrativeArea: String = "",
    val sortingCode: String = "",
) : Parcelable
