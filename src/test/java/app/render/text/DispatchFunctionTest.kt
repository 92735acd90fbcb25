/*
 * Tests DispatchFunction, whose integer kind decides both how its receiver is used and what its
 * four arguments mean. Kind 0 resolves typefaces through TextIntrinsics and its tracker. Kind 1
 * builds wallet buttons from a SheetViewModel, kind 2 decides form completeness, and kind 3 picks
 * a ManageMode. Kind 4 builds saved-method rows from a ListInteractor, and kind 5 builds or passes
 * through the primary ButtonState from a PrimaryButtonHost. Every call passes its arguments by
 * position, so their order must match what each kind expects.
 */
package app.render.text

import android.graphics.Typeface
import button.ButtonState
import com.evdatra.loyalty.R
import font.FontFamilyRef
import font.FontResolverImpl
import font.FontStyleValue
import font.FontSynthesisValue
import font.FontWeightValue
import form.FormSettings
import form.FormState
import interact.ListInteractor
import listing.MethodsState
import manage.ManageMode
import metadata.LinkOptions
import metadata.PaymentMetadata
import model.SetupIntentModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import primary.PrimaryButtonHost
import rows.MethodRow
import screen.FormScreen
import screen.SheetScreen
import sheet.AddressMode
import sheet.BillingConfig
import sheet.CollectionMode
import sheet.GooglePayConfig
import sheet.SavedMethod
import sheet.SheetArgs
import sheet.SheetButtonType
import sheet.SheetConfig
import sheet.SheetViewModel
import wallet.WalletButtonType
import wallet.WalletState
import wallets.GooglePayButton
import wallets.LinkButton

@RunWith(RobolectricTestRunner::class)
class DispatchFunctionTest {
    @Test
    fun kind0KeepsFixedTypefacesAndTracksLoadingOnes() {
        // The resolver hands each pending font load to this list, so the test can run it later and
        // watch the trackers go stale.
        val loads = ArrayList<Runnable>()
        val intrinsics = TextIntrinsics(FontResolverImpl { loads.add(it) })
        val resolve = DispatchFunction(intrinsics, 0)
        val weight = FontWeightValue(700)
        // A family without a loader resolves to a fixed typeface, so no tracker is stored.
        resolve(FontFamilyRef("serif"), weight, FontStyleValue(0), FontSynthesisValue(3)) as Typeface
        assertNull(intrinsics.typefaceTracker)

        val loaded = Typeface.create("monospace", Typeface.NORMAL)
        // A family with a loader stores a tracker on the intrinsics and queues a load into loads.
        val family = FontFamilyRef("serif") { loaded }
        resolve(family, weight, FontStyleValue(0), FontSynthesisValue(3))
        val first = intrinsics.typefaceTracker!!
        // A null family with synthesis 0 resolves without replacing the stored tracker.
        resolve(null, weight, FontStyleValue(0), FontSynthesisValue(0))
        assertSame(first, intrinsics.typefaceTracker)
        // Resolving the loading family again before its load has run stores a tracker that is not
        // yet stale.
        resolve(family, weight, FontStyleValue(0), FontSynthesisValue(3))
        val second = intrinsics.typefaceTracker!!
        assertFalse(second.isStale)
        // Running the queued load marks both trackers stale. Afterwards resolution returns the
        // loaded typeface and keeps the last tracker.
        loads[0].run()
        assertTrue(first.isStale)
        assertTrue(second.isStale)
        assertSame(loaded, resolve(family, weight, FontStyleValue(0), FontSynthesisValue(3)))
        assertSame(second, intrinsics.typefaceTracker)
    }

    @Test
    fun kind1MapsTheButtonTypeAndShowsTheWalletsThatApply() {
        // The configured Buy type maps to WalletButtonType.Buy, and with a setup intent in the
        // metadata the Google Pay button reports isSetup.
        val viewModel = SheetViewModel(SheetArgs(SheetConfig(GooglePayConfig(SheetButtonType.Buy))))
        val metadata = PaymentMetadata(SetupIntentModel("seti_1"), listOf("card", "link"), walletsReady = true)
        // The arguments are, in order, a flag, the Link email, another flag and the metadata. With
        // "link" among the method types and an email given, the Link button carries that email.
        val state = DispatchFunction(viewModel, 1)(true, "a@b.c", true, metadata) as WalletState
        val googlePay = state.googlePay as GooglePayButton
        assertEquals(WalletButtonType.Buy, googlePay.buttonType)
        assertTrue(googlePay.isSetup)
        assertEquals("a@b.c", (state.link as LinkButton).email)
        // Clicking the Google Pay button records a "googlePay" checkout request on the view model.
        googlePay.onClick()
        assertEquals(listOf("googlePay"), viewModel.checkoutRequests)

        // Without a configured button type, Google Pay defaults to Pay. With the first flag false
        // and no email, no Link button is made even though "link" is listed.
        val noButtonType = SheetViewModel(SheetArgs(SheetConfig(GooglePayConfig(null))))
        val payState = DispatchFunction(noButtonType, 1)(false, null, true, PaymentMetadata(null, listOf("link"), true)) as WalletState
        assertEquals(WalletButtonType.Pay, (payState.googlePay as GooglePayButton).buttonType)
        assertNull(payState.link)
        // Null metadata gives no wallet state at all.
        assertNull(DispatchFunction(viewModel, 1)(true, null, true, null))
    }

    @Test
    fun kind2NeedsValidityNameAndAddressAsConfigured() {
        // Builds the form state and passes the four flags to kind 2 by position, so every call
        // must supply at least four flags.
        fun complete(ignoresValidity: Boolean, collection: CollectionMode, address: AddressMode, vararg flags: Boolean) =
            DispatchFunction(FormState(FormSettings(ignoresValidity), BillingConfig(collection, address)), 2)(flags[0], flags[1], flags[2], flags[3])
        // With the first flag false the form is incomplete, unless the settings ignore validity,
        // as the next case shows.
        assertEquals(false, complete(false, CollectionMode.Automatic, AddressMode.Automatic, false, true, true, true))
        assertEquals(true, complete(true, CollectionMode.Automatic, AddressMode.Automatic, false, true, true, true))
        // Collection mode Always fails when the third flag is false. Never accepts the third and
        // fourth flags false while the address mode is Automatic, but with Full a false fourth
        // flag fails.
        assertEquals(false, complete(false, CollectionMode.Always, AddressMode.Automatic, true, true, false, true))
        assertEquals(true, complete(false, CollectionMode.Never, AddressMode.Automatic, true, true, false, false))
        assertEquals(false, complete(false, CollectionMode.Never, AddressMode.Full, true, true, true, false))
    }

    @Test
    fun kind3ManagesOneMethodOnlyWhenEditableOrRemovable() {
        // Kind 3 takes no receiver; its arguments are the saved list, the current method and two
        // flags.
        val manage = DispatchFunction(null, 3)
        val card = SavedMethod("pm_1", "Visa 4242", networks = 2)
        // No current method, or an empty list, gives NONE. With one method, MANAGE_ONE needs the
        // last flag, while two methods give MANAGE_ALL even with both flags false.
        assertEquals(ManageMode.NONE, manage(listOf(card), null, true, true))
        assertEquals(ManageMode.NONE, manage(emptyList<Any>(), card, true, true))
        assertEquals(ManageMode.MANAGE_ONE, manage(listOf(card), card, false, true))
        assertEquals(ManageMode.NONE, manage(listOf(card), card, false, false))
        assertEquals(ManageMode.MANAGE_ALL, manage(listOf(card, card), card, false, false))
    }

    @Test
    fun kind4BuildsRowsWithTheDefaultOnlyUnderLink() {
        val methods = listOf(SavedMethod("pm_1", "Visa", 2), SavedMethod("pm_2", "Amex"))
        // The interactor allows edits and every removal, and labels each row with
        // SavedMethod.label.
        val interactor = ListInteractor(editable = true, removalCheck = { true }, formatter = { (it as SavedMethod).label })
        val rows = DispatchFunction(interactor, 4)
        val state = MethodsState(methods, "pm_2")
        @Suppress("UNCHECKED_CAST")
        val built = rows(state, true, true, LinkOptions(true)) as List<MethodRow>
        assertEquals(listOf("Visa", "Amex"), built.map { it.label })
        assertEquals(listOf(false, true), built.map { it.isDefault })
        assertEquals(listOf(true, false), built.map { it.canEdit })
        assertTrue(built.all { it.canRemove })
        @Suppress("UNCHECKED_CAST")
        assertTrue((rows(state, true, true, LinkOptions(false)) as List<MethodRow>).none { it.isDefault })
        // A null second argument yields an empty row list.
        assertEquals(emptyList<Any>(), rows(state, null, true, null))
    }

    @Test
    fun otherKindsBuildThePrimaryButtonOnlyWhereItShows() {
        var done = 0
        // The host's callback counts disabled clicks in done.
        val host = PrimaryButtonHost(SheetConfig(), { done++ } as () -> Unit)
        // On a FormScreen with the flag true, the button is enabled and shows the default
        // "Continue" label.
        val button = DispatchFunction(host, 5)(FormScreen(), true, null, null) as ButtonState
        assertTrue(button.enabled)
        assertEquals("Continue", button.label.resolve(RuntimeEnvironment.getApplication()))
        button.onDisabledClick()
        assertEquals(1, done)

        // A configured buttonLabel replaces the default label.
        val labelled = PrimaryButtonHost(SheetConfig(buttonLabel = "Pay now"), {})
        assertEquals("Pay now", (DispatchFunction(labelled, 5)(FormScreen(), false, null, null) as ButtonState).label.resolve(RuntimeEnvironment.getApplication()))
        val list = object : SheetScreen() {}
        // A non-form screen shows no button unless a wallet state is given. With a wallet state
        // the button is disabled and shows its lock.
        assertNull(DispatchFunction(host, 5)(list, true, null, null))
        val ready = DispatchFunction(host, 5)(list, true, WalletState("link", null), null) as ButtonState
        assertFalse(ready.enabled)
        assertTrue(ready.lockVisible)
        // A ButtonState passed as the fourth argument is returned unchanged.
        val given = ButtonState(strings.ResolvableStrings.fromResource(R.string.app_name), true, {}, {}, false, false)
        assertSame(given, DispatchFunction(host, 5)(list, true, null, given))
    }
}
