/*
 * Parcelable bundle of fields taken from a Google Pay response: encoded token, card brand and last
 * four digits, billing address and contact details.
 */
package app.payment.callbacks

import android.os.Parcelable
import app.payment.model.BillingAddress
import app.payment.model.CardBrand
import kotlinx.parcelize.Parcelize

@Parcelize
data class GooglePaymentData(
    val token: String,
    val description: String,
    val cardType: CardBrand,
    val cardDetails: String,
    val lastFour: String,
    val billingAddress: BillingAddress?,
    val email:String,
    val name:String,
    val phoneNumber:String

):Parcelable
