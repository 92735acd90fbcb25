/*
 * Bundles a payment method with optional Google Pay data, optional billing-collection settings and
 * a postal address. When no address is given, it is derived from the method's billing and card
 * details. Equality and the hash cover all four fields, and the card brand is mapped from the
 * card's brand details on each read. The string form prints the billing name, email and phone only
 * when the collection settings ask for them. The parcel form writes the method, then each nullable
 * field behind a presence flag, then the address, so a reader must consume them in that same
 * order.
 */
package payment.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.PaymentMethod
import app.payment.callbacks.GooglePaymentData
import billing.BillingCollection
import brands.BrandMapper
import checkout.CardBrand
import checkout.Environment
import checkout.PostalAddress
import creators.ParcelCreator
import wallets.GooglePayWalletInfo

class PaymentMethodDetails : Parcelable {

    val paymentMethod: PaymentMethod
    val googlePay: GooglePaymentData?
    val cardInfo: BillingCollection?
    val address: PostalAddress

    /**
     * Computes the address with addressOf before delegating, so both constructors end with a
     * non-null address.
     */
    constructor(paymentMethod: PaymentMethod, googlePay: GooglePaymentData?, cardInfo: BillingCollection?) :
        this(paymentMethod, googlePay, cardInfo, addressOf(paymentMethod, cardInfo))

    constructor(paymentMethod: PaymentMethod, googlePay: GooglePaymentData?, cardInfo: BillingCollection?, address: PostalAddress) {
        this.paymentMethod = paymentMethod
        this.googlePay = googlePay
        this.cardInfo = cardInfo
        this.address = address
    }

    /**
     * Recomputed on every read. It falls back to Unknown when there is no card or the card has no
     * brand details.
     */
    val brand: CardBrand
        get() {
            val details = this.paymentMethod.card?.brandDetails
            if (details != null) {
                return BrandMapper.fromBrand(details)
            }
            return CardBrand.Unknown
        }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PaymentMethodDetails) {
            return false
        }

        if (this.paymentMethod != other.paymentMethod) {
            return false
        }

        if (this.googlePay != other.googlePay) {
            return false
        }

        if (this.cardInfo != other.cardInfo) {
            return false
        }

        if (this.address != other.address) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier chain over the same four fields that equals compares, with
        // 0 standing in for a null googlePay or cardInfo.
        val _hashCode = this.paymentMethod.hashCode() * 31
        val _hashCode2 = (_hashCode + (this.googlePay?.hashCode() ?: 0)) * 31
        val _hashCode3 = (_hashCode2 + (this.cardInfo?.hashCode() ?: 0)) * 31
        val _hashCode4 = _hashCode3 + this.address.hashCode()
        return _hashCode4
    }

    override fun toString(): String {
        val method = this.paymentMethod
        // The leading newline puts the first field on its own line, matching the ",\n" separator
        // used between the fields.
        val id = "\nid=" + (method.id ?: "")
        val last4 = "last4=" + (method.card?.last4 ?: "")
        val cardType = "cardType=" + this.brand
        // Unlike last4, there is no empty fallback here, so a missing card prints the text null.
        val expirationMonth = "expirationMonth=" + method.card?.expirationMonth
        val expirationYear = "expirationYear=" + method.card?.expirationYear
        val googlePayCardDescription = "googlePayCardDescription=" + (this.googlePay?.description ?: "")
        val postal = this.address
        val postalCode = "postalCode=" + postal.postalCode
        val countryCode = "countryCode=" + postal.countryCode
        // A null cardInfo makes the check false, so the name stays empty. It is shown only when
        // cardInfo.name is true and billingInfo has a name.
        val fullName = "fullName=" + (if (this.cardInfo?.name == true) method.billingInfo?.name ?: "" else "")
        val email = "email=" + (if (this.cardInfo?.email == true) method.billingInfo?.email ?: "" else "")
        val phoneNumber = "phoneNumber=" + (if (this.cardInfo?.phone == true) method.billingInfo?.phone ?: "" else "")
        // Depends only on the card's wallet type, not on whether googlePay data is present.
        val isGooglePay = "isGooglePay=" + (method.card?.wallet is GooglePayWalletInfo)
        val environment = if (method.livemode) Environment.Production else Environment.Test
        val indent = " ".repeat(4)
        val addressFields = listOf(
            "\n" + indent + "address1=" + postal.line1,
            indent + "address2=" + postal.line2,
            indent + "address3=" + postal.line3,
            indent + "locality=" + postal.locality,
            indent + "administrativeArea=" + postal.administrativeArea,
            indent + "postalCode=" + postal.postalCode,
            indent + "sortingCode=" + postal.sortingCode,
            indent + "countryCode=" + postal.countryCode)
        // Nests every address field, one per indented line, inside the address class name.
        val billingAddress = "billingAddress=" + PostalAddress::class.java.name + "(" + addressFields.joinToString(",\n") + ")"
        return PaymentMethodDetails::class.java.name + "(" + listOf(id, last4, cardType, expirationMonth, expirationYear, googlePayCardDescription, postalCode, countryCode, fullName, email, phoneNumber, isGooglePay,
                                                                    "environment=$environment", billingAddress).joinToString(",\n") + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.paymentMethod, flags)
        val gpd = this.googlePay
        // The flag 0 marks an absent value, and 1 is followed by the value's own parcel data.
        // cardInfo below uses the same scheme.
        if (gpd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gpd.writeToParcel(dest, flags)
        }

        val ci = cardInfo
        if (ci == null) {
                dest.writeInt(0)
            } else {
            dest.writeInt(1)
            ci.writeToParcel(dest, flags)
        }

        // The address is never null, so it is written last with no presence flag.
        address.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodDetails> = ParcelCreator(6)

        /**
         * Builds the postal address from the billing details; street and region fields
         * are only filled when the billing configuration asks for the address.
         */
        private fun addressOf(paymentMethod: PaymentMethod, cardInfo: BillingCollection?): PostalAddress {
            val billingAddress = paymentMethod.billingInfo?.address

            // Yields the card country, or an empty string when the card or its country is missing.
            var cardCountry = paymentMethod.card?.country.takeIf { it != null } ?: ""
            if (cardCountry.isEmpty()) {
                cardCountry = ""
            }

            // With no billing address, the postal code is empty and only the card country is kept.
            if (billingAddress == null) {
                return PostalAddress("", cardCountry)
            }

            // A null cardInfo counts as enabled, so all street and region fields are kept.
            val enabled = cardInfo?.enabled ?: true
            val postalCode = billingAddress.postalCode.takeIf { it != null } ?: ""
            // The billing country wins unless it is null or empty. For example, a billing country
            // "" with card country "US" gives "US".
            val country = billingAddress.country.takeUnless { it.isNullOrEmpty() } ?: cardCountry
            // When the settings are disabled, line1, line2, city and state become empty, while the
            // postal code and country are still filled.
            val line1 = (if (enabled) billingAddress.line1 else null) ?: ""
            val line2 = (if (enabled) billingAddress.line2 else null) ?: ""
            val locality = (if (enabled) billingAddress.city else null) ?: ""
            val administrativeArea = (if (enabled) billingAddress.state else null) ?: ""
            return PostalAddress(postalCode, country, line1 = line1, line2 = line2, locality = locality, administrativeArea = administrativeArea)
        }
    }
}
