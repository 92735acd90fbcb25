package app.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The environment Google Pay runs in. */
enum class GooglePayEnvironment { Production, Test }

/** The currencies Google Pay can charge in, by ISO code. */
enum class CurrencyCode(val code: String) { USD("USD"), CAD("CAD") }

/** How Google Pay is set up for the merchant, and what it asks the payer for. */
@Parcelize
data class GooglePayConfig(
    val environment: GooglePayEnvironment,
    val merchantId: String,
    val countryCode: String,
    val currency: CurrencyCode = CurrencyCode.USD,
    val fullAddress: Boolean = false,
    val emailRequired: Boolean = false,
    val phoneRequired: Boolean = false,
) : Parcelable
