/*
 * Round-trips one instance of each parcelable model through an Android Parcel and reads it back
 * with the class's own CREATOR. Each model is written, the parcel is rewound, and the read-back
 * copy must equal the original. This requires value equality and a creator that reads fields in
 * the same order they were written. The models mix nulls, empty lists, nested parcelables and
 * object variants, so those cases go through writing and reading too.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.model.StripeIntent.Usage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypedParcelCreatorTest {
    @Test
    fun eachKindReadsBackWhatItsModelWrote() {
        // Both enabled variants carry their own settings through the parcel inside
        // SessionComponents; the disabled objects are covered by a later model.
        val components = SessionComponents(
            PaymentElementEnabled(true, RemoveSetting.Partial, RemoveLastSetting.NotProvided, RedisplayOverride.Limited, false),
            SelmeNixEnabled(RemoveSetting.Disabled, RemoveLastSetting.Enabled, true),
        )
        val link = LinkSettings(
            listOf("card"), true, ViewContext.LinkCardBrand, mapOf(null to true, "f" to false), false, LinkIncentive("i"),
            true, false, true, false, true, false, true, null,
        )
        val models = listOf(
            CustomerRecord(
                "cus", "src", ShippingDetails("ship"),
                listOf(BankAccountSource(BankAccountData("ba")), CardSource(CardData("card")), GenericSource(SourceData("s"))),
                true, 3, "url", "desc", null, false,
            ),
            CvcParams("123"),
            DeferredSessionParams(
                "en", DeferredIntentParams(PaymentMode(100, "usd", Usage.OffSession, CaptureMethod.Manual, null), listOf("card"), "pmc", "acct"),
                listOf("ext"), emptyList(), null, "mob", null, "app", "ek", MerchantDetails(null, "US"),
            ),
            SetupMode("eur", Usage.OneTime),
            TimedRecord("a", "b", 5L, "c"),
            CheckoutSession(
                link, "specs", "ext", BillingDetails("b"), null, mapOf(SessionFlag.ElementsPreferFcLite to true),
                ExperimentsData("arb", mapOf(ExperimentKey.LinkAbTest to null)),
                CustomerInfo(listOf(PaymentMethod("pm", UnexpectedDetails, PaymentMethodProperties(2030, 1))), "pm", CustomerSession("cs", true, null, 60, "cus", components)),
                null, "logo", CardBrandChoice(listOf("visa"), true), true, null,
                listOf(AvailableCustomMethod("t", null, "l"), UnavailableCustomMethod("u", "err")), "id", ChallengeParams("c"),
            ),
            SessionComponents(PaymentElementDisabled, SelmeNixDisabled),
            PaymentIntentSessionParams("pi_secret", "en", "mob", "app", null, "payment_intent", listOf("x"), emptyList(), "pm"),
            SetupIntentSessionParams("si_secret", "fr", "mob", "app", "cs", "setup_intent", emptyList(), listOf("y"), null),
            IdPair("a", null),
            IdReference("id"),
            NameReference("name"),
            ValueReference("value"),
        )
        for (model in models) {
            val parcel = Parcel.obtain()
            model.writeToParcel(parcel, 0)
            // Writing leaves the position at the end of the data, so without rewinding the read
            // would start past everything written.
            parcel.setDataPosition(0)
            // CREATOR is read by reflection with getField, which finds only public fields, so
            // every model class must expose it as a public static field.
            val creator = model.javaClass.getField("CREATOR").get(null) as Parcelable.Creator<*>
            assertEquals(model, creator.createFromParcel(parcel))
            // newArray must create an array whose element type is the model's own class, not a
            // supertype.
            assertEquals(model.javaClass, creator.newArray(1).javaClass.componentType)
            // The parcel goes back to the pool here and is not used again.
            parcel.recycle()
        }
    }
}
