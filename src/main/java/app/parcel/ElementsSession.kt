/*
 * Parcels a checkout session and the models inside it. Each writeToParcel emits fields in a fixed
 * order, which may differ from the declared one, and the creator from creatorOf with its kind
 * number must read them in that order. Nullable nested models use a 0 or 1 flag before their
 * inline content. Maps are written as a count followed by name and value pairs, and enum values go
 * by name.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

enum class SessionFlag { ElementsDisableFcLite, ElementsPreferFcLite, ElementsEnableLinkSpm }

enum class ExperimentKey { LinkGlobalHoldBack, LinkAbTest }

enum class ViewContext { Passthrough, LinkPaymentMethod, LinkCardBrand }

data class CardBrandChoice(val preferredNetworks: List<String>, val eligible: Boolean) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // eligible is written before preferredNetworks, the reverse of their declared order, so a
        // reader takes the boolean first.
        dest.writeBoolean(eligible)
        dest.writeStringList(preferredNetworks)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<CardBrandChoice>(9)
    }
}

/** What a checkout session offers: its Link settings, flags, experiments, customer and methods. */
data class CheckoutSession(
    val linkSettings: LinkSettings?,
    val paymentMethodSpecs: String,
    val externalPaymentMethodData: String,
    val billingDetails: BillingDetails,
    val orderedPaymentMethodTypes: List<String>?,
    val flags: Map<SessionFlag, Boolean>,
    val experimentsData: ExperimentsData?,
    val customer: CustomerInfo?,
    val merchantCountry: String?,
    val merchantLogoUrl: String,
    val cardBrandChoice: CardBrandChoice?,
    val isGooglePayEnabled: Boolean,
    val sessionsError: Throwable?,
    val customPaymentMethods: List<Parcelable>,
    val elementsSessionId: String,
    val challengeParams: ChallengeParams?,
) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null linkSettings writes just 0; otherwise it writes 1 and then the settings inline.
        dest.writeNullable(linkSettings, flags)
        dest.writeString(paymentMethodSpecs)
        dest.writeString(externalPaymentMethodData)
        // billingDetails goes with its class name through writeParcelable, unlike the inline
        // nullable models around it.
        dest.writeParcelable(billingDetails, flags)
        dest.writeStringList(orderedPaymentMethodTypes)
        dest.writeInt(this.flags.size)
        // Each entry is the flag's name and its boolean; a map holding ElementsPreferFcLite to
        // true writes 1, "ElementsPreferFcLite", true.
        this.flags.forEach { (flag, on) -> dest.writeString(flag.name); dest.writeBoolean(on) }
        dest.writeNullable(experimentsData, flags)
        dest.writeNullable(customer, flags)
        dest.writeString(merchantCountry)
        dest.writeString(merchantLogoUrl)
        dest.writeNullable(cardBrandChoice, flags)
        dest.writeBoolean(isGooglePayEnabled)
        // The error goes through Java serialization; writeSerializable also accepts null.
        dest.writeSerializable(sessionsError)
        // Custom methods are written as a count and then each with its class name, so each can be
        // read back by its own class.
        dest.writeParcelables(customPaymentMethods, flags)
        dest.writeString(elementsSessionId)
        dest.writeNullable(challengeParams, flags)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<CheckoutSession>(10)
    }
}

data class AvailableCustomMethod(val type: String?, val displayName: String?, val logoUrl: String?) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(displayName)
        dest.writeString(logoUrl)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<AvailableCustomMethod>(11)
    }
}

data class UnavailableCustomMethod(val type: String?, val error: String?) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(error)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<UnavailableCustomMethod>(12)
    }
}

data class ExperimentsData(val arbId: String, val experimentAssignments: Map<ExperimentKey, String?>) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(arbId)
        dest.writeInt(experimentAssignments.size)
        // Assignment values may be null, which writeString accepts, while keys always go by name.
        experimentAssignments.forEach { (key, value) -> dest.writeString(key.name); dest.writeString(value) }
    }

    companion object {
        @JvmField val CREATOR = creatorOf<ExperimentsData>(20)
    }
}

data class LinkSettings(
    val linkFundingSources: List<String>,
    val linkPassthroughModeEnabled: Boolean,
    val linkMode: ViewContext?,
    val linkFlags: Map<String?, Boolean>,
    val disableLinkSignup: Boolean,
    val linkConsumerIncentive: LinkIncentive?,
    val useAttestationEndpoints: Boolean,
    val suppress2faModal: Boolean,
    val disableLinkRuxInFlowController: Boolean,
    val enableDisplayableDefaultValuesInEce: Boolean,
    val linkSignUpOptInFeatureEnabled: Boolean,
    val linkSignUpOptInInitialValue: Boolean,
    val linkShowPreferDebitCardHint: Boolean,
    val linkSupportedPaymentMethodsOnboardingEnabled: List<String>?,
) : ParcelModel() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(linkFundingSources)
        dest.writeBoolean(linkPassthroughModeEnabled)
        // linkMode writes 0 alone when null, or 1 followed by the mode's name.
        dest.writeInt(if (linkMode == null) 0 else 1)
        linkMode?.let { dest.writeString(it.name) }
        dest.writeInt(linkFlags.size)
        // Flag names are nullable here, so an entry may be written as a null string followed by
        // its boolean.
        linkFlags.forEach { (name, on) -> dest.writeString(name); dest.writeBoolean(on) }
        dest.writeBoolean(disableLinkSignup)
        dest.writeParcelable(linkConsumerIncentive, flags)
        // These seven booleans are written in this list's order; moving one changes what each
        // position means to the reader.
        listOf(
            useAttestationEndpoints, suppress2faModal, disableLinkRuxInFlowController, enableDisplayableDefaultValuesInEce,
            linkSignUpOptInFeatureEnabled, linkSignUpOptInInitialValue, linkShowPreferDebitCardHint,
        ).forEach { dest.writeBoolean(it) }
        // The onboarding list may be null, which writeStringList records so the reader can tell it
        // from an empty list.
        dest.writeStringList(linkSupportedPaymentMethodsOnboardingEnabled)
    }

    companion object {
        @JvmField val CREATOR = creatorOf<LinkSettings>(21)
    }
}
