/*
 * Rebuilds parcelable values from an Android Parcel, using one creator class for many types that
 * differ only by the integer kind given at construction. createFromParcel picks a branch by kind
 * and reads fields strictly in sequence, so each branch's read order must mirror the order in
 * which the matching type wrote itself; one mismatched read shifts every later field. Optional
 * values are preceded by an int flag, booleans are stored as ints, and lists and maps are preceded
 * by their element count. newArray uses the same kind-to-type table to allocate typed arrays, and
 * any kind outside 0 to 28 falls to the ValueReference branch in both methods.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.model.StripeIntent

/**
 * Parcelable.Creator shared by several parcelable types; [kind] selects the type
 * that is read from the parcel and the element type of the arrays it allocates.
 */
class TypedParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * The return type is inferred as Any because the branches build unrelated types. Every `!!`
     * throws NullPointerException when the parcel holds null where a value is required, and every
     * valueOf throws IllegalArgumentException for a name its enum lacks.
     */
    override fun createFromParcel(source: Parcel) = when (kind) {
        // The third argument is optional. A flag of 0 gives null and reads nothing more, while any
        // other flag means the shipping fields follow inline. The next int is a count; for
        // example, 2 runs two readParcelable calls.
        0 -> CustomerRecord(
            source.readString()!!,
            source.readString()!!,
            source.readInt().let { if (it == 0) null else ShippingDetails.CREATOR.createFromParcel(source) },
            (0 until source.readInt()).map {
                // The class loader lets readParcelable resolve whatever concrete Parcelable class
                // was written; the `!!` rejects a null element.
                source.readParcelable<Parcelable>(CustomerRecord::class.java.classLoader)!!
            },
            source.readInt() != 0,
            if (source.readInt() != 0) source.readInt() else null,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readInt() != 0,
        )
        1 -> BankAccountSource(source.readParcelable<BankAccountData>(BankAccountSource::class.java.classLoader)!!)
        2 -> CardSource(source.readParcelable<CardData>(CardSource::class.java.classLoader)!!)
        // The nested creator is called with no presence flag before it, so this branch always
        // expects a SourceData to follow.
        3 -> GenericSource(SourceData.CREATOR.createFromParcel(source))
        4 -> CvcParams(source.readString()!!)
        5 -> DeferredIntentParams(
            source.readParcelable<IntentMode>(DeferredIntentParams::class.java.classLoader)!!,
            source.createStringArrayList()!!,
            source.readString()!!,
            source.readString()!!,
        )
        // The optional usage is stored as a flag followed by the enum name. Capture method has no
        // flag, so its name must always be present.
        6 -> PaymentMode(
            source.readLong(),
            source.readString()!!,
            if (source.readInt() != 0) StripeIntent.Usage.valueOf(source.readString()!!) else null,
            CaptureMethod.valueOf(source.readString()!!),
            source.readString(),
        )
        7 -> SetupMode(source.readString()!!, StripeIntent.Usage.valueOf(source.readString()!!))
        // Locals are needed because the three strings are read before the number, but the
        // constructor takes the number before the third string.
        8 -> {
            val first = source.readString()!!
            val second = source.readString()!!
            val third = source.readString()!!
            // For example, a flag of 1 followed by the long 500 gives 500. A flag of 0 gives null
            // and leaves the long unread.
            val number = source.readInt().let { if (it == 0) null else source.readLong() }
            TimedRecord(first, second, number, third)
        }
        9 -> {
            // The flag is stored before the list even though the constructor takes the list first,
            // so this read must stay ahead of createStringArrayList.
            val eligible = source.readInt() != 0
            CardBrandChoice(source.createStringArrayList()!!, eligible)
        }
        // This branch has the longest read sequence. It uses nested creators behind presence
        // flags, a count-prefixed map, a nullable serialized Throwable and a count-prefixed
        // parcelable list, all in a fixed order.
        10 -> CheckoutSession(
            source.readInt().let { if (it == 0) null else LinkSettings.CREATOR.createFromParcel(source) },
            source.readString()!!,
            source.readString()!!,
            source.readParcelable<BillingDetails>(CheckoutSession::class.java.classLoader)!!,
            source.createStringArrayList(),
            (0 until source.readInt()).associate {
                // Each entry is an enum name followed by an int flag. If a name appears twice,
                // associate keeps the later value.
                SessionFlag.valueOf(source.readString()!!) to (source.readInt() != 0)
            },
            source.readInt().let { if (it == 0) null else ExperimentsData.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else CustomerInfo.CREATOR.createFromParcel(source) },
            source.readString(),
            source.readString()!!,
            source.readInt().let { if (it == 0) null else CardBrandChoice.CREATOR.createFromParcel(source) },
            source.readInt() != 0,
            source.readSerializable() as Throwable?,
            (0 until source.readInt()).map {
                source.readParcelable<Parcelable>(CheckoutSession::class.java.classLoader)!!
            },
            source.readString()!!,
            source.readInt().let { if (it == 0) null else ChallengeParams.CREATOR.createFromParcel(source) },
        )
        11 -> AvailableCustomMethod(
            source.readString(),
            source.readString(),
            source.readString(),
        )
        12 -> UnavailableCustomMethod(
            source.readString(),
            source.readString(),
        )
        13 -> SessionComponents(
            source.readParcelable<PaymentElementSetting>(SessionComponents::class.java.classLoader),
            source.readParcelable<SelmeNixSetting>(SessionComponents::class.java.classLoader),
        )
        // The shared SelmeNixDisabled instance is returned unchanged. The int is read only to move
        // past it, so later reads from an enclosing parcel stay aligned.
        14 -> SelmeNixDisabled.also { source.readInt() }
        15 -> SelmeNixEnabled(
            RemoveSetting.valueOf(source.readString()!!),
            RemoveLastSetting.valueOf(source.readString()!!),
            source.readInt() != 0,
        )
        // PaymentElementDisabled follows the same rule: one int is consumed and discarded before
        // the shared instance is returned.
        16 -> PaymentElementDisabled.also { source.readInt() }
        // The redisplay override is optional behind a flag. The two setting names must match
        // RemoveSetting and RemoveLastSetting entries.
        17 -> PaymentElementEnabled(
            source.readInt() != 0,
            RemoveSetting.valueOf(source.readString()!!),
            RemoveLastSetting.valueOf(source.readString()!!),
            source.readInt().let { if (it == 0) null else RedisplayOverride.CREATOR.createFromParcel(source) },
            source.readInt() != 0,
        )
        // Payment methods are read count-first through their creator. The customer session then
        // follows inline with no presence flag, so it is always expected.
        18 -> CustomerInfo(
            (0 until source.readInt()).map { PaymentMethod.CREATOR.createFromParcel(source) },
            source.readString(),
            CustomerSession.CREATOR.createFromParcel(source),
        )
        // The components object at the end is read inline with no flag, which makes it required.
        19 -> CustomerSession(
            source.readString()!!,
            source.readInt() != 0,
            source.readString(),
            source.readInt(),
            source.readString(),
            SessionComponents.CREATOR.createFromParcel(source),
        )
        20 -> ExperimentsData(
            source.readString()!!,
            (0 until source.readInt()).associate {
                ExperimentKey.valueOf(source.readString()!!) to source.readString()
            },
        )
        // The map keys come from readString and may be null. The seven booleans must be read in
        // exactly the written order, since nothing else tells them apart.
        21 -> LinkSettings(
            source.createStringArrayList()!!,
            source.readInt() != 0,
            source.readInt().let { if (it == 0) null else ViewContext.valueOf(source.readString()!!) },
            (0 until source.readInt()).associate { source.readString() to (source.readInt() != 0) },
            source.readInt() != 0,
            source.readParcelable<LinkIncentive>(LinkSettings::class.java.classLoader),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.createStringArrayList(),
        )
        // The nested DeferredIntentParams is read inline, not through a flag. Only the merchant
        // details at the end are optional.
        22 -> DeferredSessionParams(
            source.readString()!!,
            DeferredIntentParams.CREATOR.createFromParcel(source),
            source.createStringArrayList()!!,
            source.createStringArrayList()!!,
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readInt().let { if (it == 0) null else MerchantDetails.CREATOR.createFromParcel(source) },
        )
        // Kinds 23 and 25 read the same sequence: four required strings, an optional string, a
        // required string, two required lists and an optional string.
        23 -> PaymentIntentSessionParams(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.createStringArrayList()!!,
            source.createStringArrayList()!!,
            source.readString(),
        )
        24 -> MerchantDetails(
            source.readString(),
            source.readString()!!,
        )
        25 -> SetupIntentSessionParams(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.createStringArrayList()!!,
            source.createStringArrayList()!!,
            source.readString(),
        )
        26 -> IdPair(
            source.readString()!!,
            source.readString(),
        )
        27 -> IdReference(source.readString()!!)
        28 -> NameReference(source.readString()!!)
        else -> ValueReference(source.readString()!!)
    }
    /**
     * Uses the same kind-to-type mapping as createFromParcel, so the array element type matches
     * what that kind produces. Every slot starts as null.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
            0 -> arrayOfNulls<CustomerRecord>(size)
            1 -> arrayOfNulls<BankAccountSource>(size)
            2 -> arrayOfNulls<CardSource>(size)
            3 -> arrayOfNulls<GenericSource>(size)
            4 -> arrayOfNulls<CvcParams>(size)
            5 -> arrayOfNulls<DeferredIntentParams>(size)
            6 -> arrayOfNulls<PaymentMode>(size)
            7 -> arrayOfNulls<SetupMode>(size)
            8 -> arrayOfNulls<TimedRecord>(size)
            9 -> arrayOfNulls<CardBrandChoice>(size)
            10 -> arrayOfNulls<CheckoutSession>(size)
            11 -> arrayOfNulls<AvailableCustomMethod>(size)
            12 -> arrayOfNulls<UnavailableCustomMethod>(size)
            13 -> arrayOfNulls<SessionComponents>(size)
            14 -> arrayOfNulls<SelmeNixDisabled>(size)
            15 -> arrayOfNulls<SelmeNixEnabled>(size)
            16 -> arrayOfNulls<PaymentElementDisabled>(size)
            17 -> arrayOfNulls<PaymentElementEnabled>(size)
            18 -> arrayOfNulls<CustomerInfo>(size)
            19 -> arrayOfNulls<CustomerSession>(size)
            20 -> arrayOfNulls<ExperimentsData>(size)
            21 -> arrayOfNulls<LinkSettings>(size)
            22 -> arrayOfNulls<DeferredSessionParams>(size)
            23 -> arrayOfNulls<PaymentIntentSessionParams>(size)
            24 -> arrayOfNulls<MerchantDetails>(size)
            25 -> arrayOfNulls<SetupIntentSessionParams>(size)
            26 -> arrayOfNulls<IdPair>(size)
            27 -> arrayOfNulls<IdReference>(size)
            28 -> arrayOfNulls<NameReference>(size)
            else -> arrayOfNulls<ValueReference>(size)
        }
}
