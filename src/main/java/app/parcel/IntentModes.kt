/*
 * Parcels deferred-intent parameters, whose mode is either a payment or a setup IntentMode. Each
 * model writes its fields in order for the creator that creatorOf gives it with its kind number.
 */
package app.parcel

import android.os.Parcel
import com.stripe.android.model.StripeIntent

/** What a deferred intent will be: a payment or a setup. */
sealed class IntentMode : ParcelModel()

enum class CaptureMethod { Automatic, AutomaticAsync, Manual }

data class PaymentMode(
    val amount: Long,
    val currency: String,
    val setupFutureUsage: StripeIntent.Usage?,
    val captureMethod: CaptureMethod,
    val paymentMethodOptionsJson: String?,
) : IntentMode() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(amount)
        dest.writeString(currency)
        // A missing usage writes only 0; a present one writes 1 and then its name, so a reader
        // checks the flag before reading a string.
        dest.writeInt(if (setupFutureUsage == null) 0 else 1)
        setupFutureUsage?.let { dest.writeString(it.name) }
        // The capture method goes by name, as Automatic, AutomaticAsync or Manual.
        dest.writeString(captureMethod.name)
        dest.writeString(paymentMethodOptionsJson)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<PaymentMode>(6)
    }
}

data class SetupMode(val currency: String, val setupFutureUsage: StripeIntent.Usage) : IntentMode() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeString(setupFutureUsage.name)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<SetupMode>(7)
    }
}

data class DeferredIntentParams(
    val mode: IntentMode,
    val paymentMethodTypes: List<String>,
    val paymentMethodConfigurationId: String,
    val onBehalfOf: String,
) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The mode goes through writeParcelable, which records its class, so a reader can tell
        // PaymentMode from SetupMode.
        dest.writeParcelable(mode, flags)
        dest.writeStringList(paymentMethodTypes)
        dest.writeString(paymentMethodConfigurationId)
        dest.writeString(onBehalfOf)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<DeferredIntentParams>(5)
    }
}
