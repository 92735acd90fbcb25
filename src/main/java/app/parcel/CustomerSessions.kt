/*
 * Parcels a customer session's settings. Each model writes its fields in a fixed order, and its
 * creator must read them back in that same order. All but the enums get their creator from
 * creatorOf with a kind number. A CustomerInfo writes its payment methods and then its
 * CustomerSession inline. The session in turn writes its SessionComponents inline, and the two
 * settings inside go through writeParcelable.
 */
package app.parcel

import android.os.Parcel

enum class RemoveSetting { Enabled, Partial, Disabled }

enum class RemoveLastSetting { Enabled, Disabled, NotProvided }

/** The customer-sheet ("SelmeNix") and payment-element settings of a customer session. */
sealed class SelmeNixSetting : ParcelModel()

sealed class PaymentElementSetting : ParcelModel()

/** The disabled singletons write one int, as their creator reads one. */
object SelmeNixDisabled : SelmeNixSetting() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField val CREATOR = creatorOf<SelmeNixDisabled>(14)
}

object PaymentElementDisabled : PaymentElementSetting() {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    @JvmField val CREATOR = creatorOf<PaymentElementDisabled>(16)
}

data class SelmeNixEnabled(
    val removeSetting: RemoveSetting,
    val removeLastSetting: RemoveLastSetting,
    val isSyncDefaultEnabled: Boolean,
) : SelmeNixSetting() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums are written by name, so renaming a constant changes what is written and what a
        // reader can match.
        dest.writeString(removeSetting.name)
        dest.writeString(removeLastSetting.name)
        dest.writeBoolean(isSyncDefaultEnabled)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<SelmeNixEnabled>(15)
    }
}

data class PaymentElementEnabled(
    val isPaymentMethodSaveEnabled: Boolean,
    val removeSetting: RemoveSetting,
    val removeLastSetting: RemoveLastSetting,
    val allowRedisplayOverride: RedisplayOverride?,
    val isPaymentMethodSetAsDefaultEnabled: Boolean,
) : PaymentElementSetting() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBoolean(isPaymentMethodSaveEnabled)
        dest.writeString(removeSetting.name)
        dest.writeString(removeLastSetting.name)
        // The override goes as a 0 or 1 flag and, when present, its name inline, as writeNullable
        // writes it.
        dest.writeNullable(allowRedisplayOverride, flags)
        dest.writeBoolean(isPaymentMethodSetAsDefaultEnabled)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<PaymentElementEnabled>(17)
    }
}

data class SessionComponents(val paymentElement: PaymentElementSetting?, val selmeNix: SelmeNixSetting?) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both settings go with writeParcelable, which records the class, so the reader can tell
        // an enabled setting from a disabled one or from null.
        dest.writeParcelable(paymentElement, flags)
        dest.writeParcelable(selmeNix, flags)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<SessionComponents>(13)
    }
}

data class CustomerSession(
    val id: String,
    val liveMode: Boolean,
    val apiKey: String?,
    val apiKeyExpiry: Int,
    val customerId: String?,
    val components: SessionComponents,
) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeBoolean(liveMode)
        dest.writeString(apiKey)
        dest.writeInt(apiKeyExpiry)
        dest.writeString(customerId)
        // Components are written inline, with no class name, so the session's reader must read
        // them right after the customer id.
        components.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<CustomerSession>(19)
    }
}

data class CustomerInfo(
    val paymentMethods: List<PaymentMethod>,
    val defaultPaymentMethodId: String?,
    val session: CustomerSession,
) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first, then each method inline through PaymentMethod.writeToParcel; for
        // two methods that is 2 followed by two records.
        dest.writeInt(paymentMethods.size)
        paymentMethods.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(defaultPaymentMethodId)
        session.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<CustomerInfo>(18)
    }
}
