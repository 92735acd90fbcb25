/*
 * Session-loading parameters and merchant details that flatten themselves into an Android Parcel.
 * Each class writes its fields in a fixed sequence in writeToParcel and exposes a CREATOR built by
 * creatorOf. A Parcel is read back positionally, so the read side must take the values in exactly
 * this sequence. Payment and setup intent params share one write layout from IntentSessionParams
 * and differ only in their creator.
 */
package app.parcel

import android.os.Parcel

data class MerchantDetails(val name: String?, val country: String) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // name may be null; Parcel.writeString records a null so that it reads back as null.
        dest.writeString(name)
        dest.writeString(country)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<MerchantDetails>(24)
    }
}

/** The parameters that load a session for a deferred intent. */
data class DeferredSessionParams(
    val locale: String,
    val deferredIntentParams: DeferredIntentParams,
    val externalPaymentMethods: List<String>,
    val customPaymentMethods: List<String>,
    val savedPaymentMethodSelectionId: String?,
    val mobileSessionId: String,
    val customerSessionClientSecret: String?,
    val appId: String,
    val legacyCustomerEphemeralKey: String?,
    val sellerDetails: MerchantDetails?,
) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locale)
        // The nested params are written inline with no null marker, so their fields sit directly
        // between locale and the two method lists.
        deferredIntentParams.writeToParcel(dest, flags)
        dest.writeStringList(externalPaymentMethods)
        dest.writeStringList(customPaymentMethods)
        dest.writeString(savedPaymentMethodSelectionId)
        dest.writeString(mobileSessionId)
        dest.writeString(customerSessionClientSecret)
        dest.writeString(appId)
        dest.writeString(legacyCustomerEphemeralKey)
        // sellerDetails can be null, so it goes through writeNullable instead of writing its
        // fields inline.
        dest.writeNullable(sellerDetails, flags)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<DeferredSessionParams>(22)
    }
}

/** The parameters that load a session for an intent named by its client secret. */
abstract class IntentSessionParams : ParcelModel() {
    abstract val clientSecret: String
    abstract val locale: String
    abstract val mobileSessionId: String
    abstract val appId: String
    abstract val customerSessionClientSecret: String?
    abstract val type: String
    abstract val externalPaymentMethods: List<String>
    abstract val customPaymentMethods: List<String>
    abstract val savedPaymentMethodSelectionId: String?

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The six strings are written in this listed order; customerSessionClientSecret may be
        // null, which writeString accepts.
        listOf(clientSecret, locale, mobileSessionId, appId, customerSessionClientSecret, type).forEach { dest.writeString(it) }
        dest.writeStringList(externalPaymentMethods)
        dest.writeStringList(customPaymentMethods)
        dest.writeString(savedPaymentMethodSelectionId)
    }
}

/**
 * Uses the inherited write layout unchanged; only its CREATOR sets it apart from
 * SetupIntentSessionParams.
 */
data class PaymentIntentSessionParams(
    override val clientSecret: String,
    override val locale: String,
    override val mobileSessionId: String,
    override val appId: String,
    override val customerSessionClientSecret: String?,
    override val type: String,
    override val externalPaymentMethods: List<String>,
    override val customPaymentMethods: List<String>,
    override val savedPaymentMethodSelectionId: String?,
) : IntentSessionParams() {
    companion object {
        @JvmField val CREATOR = creatorOf<PaymentIntentSessionParams>(23)
    }
}

data class SetupIntentSessionParams(
    override val clientSecret: String,
    override val locale: String,
    override val mobileSessionId: String,
    override val appId: String,
    override val customerSessionClientSecret: String?,
    override val type: String,
    override val externalPaymentMethods: List<String>,
    override val customPaymentMethods: List<String>,
    override val savedPaymentMethodSelectionId: String?,
) : IntentSessionParams() {
    companion object {
        @JvmField val CREATOR = creatorOf<SetupIntentSessionParams>(25)
    }
}
