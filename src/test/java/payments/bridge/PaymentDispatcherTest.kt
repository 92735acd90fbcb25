/*
 * Tests PaymentDispatcher, one class whose constructors take unrelated targets and whose methods
 * forward to them or act on them. The targets include Link session and configuration, a heatmap
 * builder, a time supplier, a Reed–Solomon field, a card number field, pointer input, a toolbar, a
 * menu presenter and providers. Each test builds its own dispatcher, so only the targets passed in
 * share state. Menu items come from a reflection proxy, and offsets pack two floats into one Long.
 */
package payments.bridge

import actionmenu.ActionPresenter
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Z_2
import clock.TimeSupplier
import com.stripe.android.view.CardNumberEditText
import crypto.AlgorithmEngine
import fraud.DeviceIdentifiers
import galois.DecodingException
import galois.GaloisField
import gradient.HeatmapGradient
import heatmap.HeatmapBuilder
import heatmap.HeatmapProvider
import inject.ValueProvider
import link.LinkConfiguration
import link.LinkLaunchMode
import link.PaymentMethodKind
import link.SelectionLaunchMode
import linkcomponent.LinkDependency
import linkmethods.LinkSession
import linkmodel.AccountRange
import linkmodel.AccountRange.BrandInfo
import linkmodel.CardBrandType
import linkmodel.LookupResult
import linkmodel.PaymentDetailsSummary
import linkoptions.BankAccountOption
import linkoptions.CardOption
import menu.MenuModel
import menu.MenuModelCallback
import menu.MenuPresenterCallback
import menu.SubMenuModel
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import pointer.PointerChange
import pointer.PointerEventData
import polynomial.Polynomial
import java.lang.reflect.Proxy
import java.security.MessageDigest

class PaymentDispatcherTest {
    /**
     * Records each callback as text, in call order. answer is what the boolean callbacks return,
     * so a test can see whether the dispatcher passes the listener's value through.
     */
    private class Listener(private val answer: Boolean) : MenuModelCallback, MenuPresenterCallback {
        val heard = ArrayList<String>()
        override fun onMenuItemSelected(menu: MenuModel, item: MenuItem) = answer.also { heard.add("selected ${item.itemId}") }
        override fun onMenuModeChange(menu: MenuModel) { heard.add("mode") }
        override fun onCloseMenu(menu: MenuModel, closeAll: Boolean) { heard.add("close $closeAll") }
        override fun onOpenSubMenu(menu: MenuModel) = answer.also { heard.add("open") }
    }

    /**
     * Only getItemId answers; every other proxied method returns null.
     */
    private fun menuItem(id: Int) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MenuItem::class.java)) { _, method, _ ->
        if (method.name == "getItemId") id else null
    } as MenuItem

    /**
     * Packs the raw bits of x into the high 32 bits and those of y into the low 32. Masking y
     * keeps its sign extension from overwriting x. For example, offset(1f, 5f) puts 0x3F800000
     * high and 0x40A00000 low.
     */
    private fun offset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @Test
    fun linkOffersBankAccountBeforeCardAndASelectionKeepsItsType() {
        // Three funding sources are listed, but only the bank account and card options ever come
        // out below.
        val configuration = LinkConfiguration(JSONObject("""{"link_funding_sources":["card","bank_account","sepa"]}"""), "fc")
        val session = LinkSession("secret", "jo@example.com", "acct_1")
        val anyMode = object : LinkLaunchMode {}
        // A mode that is not a selection yields the bank account first, then the card, whatever
        // the JSON order.
        assertEquals(listOf(BankAccountOption("fc"), CardOption.instance), PaymentDispatcher(session, configuration, anyMode).target)
        assertEquals(listOf(CardOption.instance), PaymentDispatcher(session, configuration, SelectionLaunchMode(PaymentMethodKind.Card)).target)
        assertEquals(listOf(BankAccountOption("fc")), PaymentDispatcher(session, configuration, SelectionLaunchMode(PaymentMethodKind.BankAccount)).target)
        // With no account on the session and no selected kind, only the card option remains.
        assertEquals(listOf(CardOption.instance), PaymentDispatcher(session.copy(account = null), configuration, SelectionLaunchMode(null)).target)
    }

    @Test
    fun heatmapStartsWithDefaultsAndRejectsValuesOutOfRange() {
        // Kind 0 wraps a new heatmap builder with radius 20, opacity 0.7 and the provider's
        // default gradient.
        val dispatcher = PaymentDispatcher(0)
        val builder = dispatcher.target as HeatmapBuilder
        assertEquals(20, builder.radius)
        assertEquals(0.7, builder.opacity, 0.0)
        assertSame(HeatmapProvider.defaultGradient, builder.gradient)
        dispatcher.setRadius(50)
        dispatcher.setOpacity(1.0)
        dispatcher.setPoints(arrayListOf(1))
        // Radius 9, a negative opacity and an empty point list each throw. Radius 50, opacity 1.0
        // and a one-element list were accepted above.
        assertThrows(IllegalArgumentException::class.java) { dispatcher.setRadius(9) }
        assertThrows(IllegalArgumentException::class.java) { dispatcher.setOpacity(-0.1) }
        assertThrows(IllegalArgumentException::class.java) { dispatcher.setPoints(ArrayList<Any>()) }
    }

    @Test
    fun kind8ReadsDeviceIdentifiersOnlyWhenAllThreeArePresent() {
        // The time supplier's value becomes the first field of the parsed identifiers.
        val dispatcher = PaymentDispatcher(object : TimeSupplier { override fun invoke() = 1234L }, 8)
        assertEquals(DeviceIdentifiers(1234L, "g", "m", "s"), dispatcher.parse(JSONObject("""{"guid":"g","muid":"m","sid":"s"}""")))
        // An empty sid counts as absent, so the whole parse gives null.
        assertNull(dispatcher.parse(JSONObject("""{"guid":"g","muid":"m","sid":""}""")))
    }

    @Test
    fun lookupReadsSessionPaymentDetailsAndConsent() {
        val dispatcher = PaymentDispatcher(19)
        // The string "null" in error_message reads as a null message. consent_ui is itself a JSON
        // string, parsed into an object that holds a consent pane.
        val result = dispatcher.parse(JSONObject("""{"exists":true,"consumer_session":{"client_secret":"cs","email_address":"jo@example.com"},
            "publishable_key":"pk_1","error_message":"null","displayable_payment_details":{"default_card_brand":"visa","last_4":"4242",
            "number_of_saved_payment_details":2},"consent_ui":"{\"consent_pane\":{\"title\":\"Allow\"},\"extra\":1}"}""")) as LookupResult
        assertTrue(result.exists)
        assertEquals(LinkSession("cs", "jo@example.com", null), result.session)
        assertNull(result.errorMessage)
        assertEquals("pk_1", result.publishableKey)
        // The second field has no key in the JSON and comes back null. The saved-details count is
        // read as a Long.
        assertEquals(PaymentDetailsSummary("visa", null, 2L, "4242"), result.displayablePaymentDetails)
        assertEquals("Allow", result.consentUi!!.consentPane!!.getString("title"))
        // A missing exists defaults to false, a missing count stays null rather than 0, and absent
        // consent UI is null.
        val bare = dispatcher.parse(JSONObject("""{"displayable_payment_details":{}}""")) as LookupResult
        assertFalse(bare.exists)
        assertNull(bare.displayablePaymentDetails!!.numberOfSavedPaymentDetails)
        assertNull(bare.consentUi)
    }

    @Test
    fun reedSolomonCorrectsErrorsInPlaceAndRejectsTooMany() {
        // QR version 1-M "HELLO WORLD": 16 data and 10 check symbols, generator base 0.
        val qr = intArrayOf(32, 91, 11, 120, 209, 114, 220, 77, 67, 64, 236, 17, 236, 17, 236, 17, 196, 35, 39, 119, 235, 215, 231, 226, 93, 23)
        // The third field argument is the generator base named in the comment above. decode takes
        // the check-symbol count and repairs the array in place.
        val qrDecoder = PaymentDispatcher(GaloisField(0x011D, 256, 0), 0)
        // Four corrupted symbols against 10 check symbols stays within the correction limit of 10
        // / 2 = 5.
        val received = qr.clone()
        received[0] = 0
        received[5] = 1
        received[20] = 99
        received[25] = received[25] xor 7
        qrDecoder.decode(received, 10)
        assertArrayEquals(qr, received)
        // Data Matrix field (generator base 1), 8 data and 7 check symbols.
        val matrix = intArrayOf(142, 164, 186, 129, 50, 66, 77, 88, 186, 113, 61, 3, 233, 141, 116)
        val matrixReceived = matrix.clone()
        // Two errors with 7 check symbols stays under the limit of 7 / 2 = 3, rounded down.
        matrixReceived[2] = 0
        matrixReceived[14] = 1
        PaymentDispatcher(GaloisField(0x012D, 256, 1), 0).decode(matrixReceived, 7)
        assertArrayEquals(matrix, matrixReceived)
        val tooMany = qr.clone()
        // Eight symbols, at positions 0, 3, … 21, are altered. That is more than the five that 10
        // check symbols can correct, so decode throws.
        for (i in 0 until 8) tooMany[i * 3] = tooMany[i * 3] xor 0x55
        assertThrows(DecodingException::class.java) { qrDecoder.decode(tooMany, 10) }
    }

    @Test
    fun cardBrandIsSetOnlyWhenTheRangesAgree() {
        val editText = CardNumberEditText()
        val dispatcher = PaymentDispatcher(editText, 0)
        // Both ranges in the first list agree on Visa, so the field's brand becomes Visa and the
        // possible-brands list stays empty.
        dispatcher.onAccountRangesChanged(arrayListOf(AccountRange(BrandInfo.Visa), AccountRange(BrandInfo.Visa)), listOf(AccountRange(BrandInfo.Mastercard)))
        assertEquals(CardBrandType.Visa, editText.cardBrand)
        assertEquals(emptyList<CardBrandType>(), editText.possibleCardBrands)
        editText.I = true
        val ranges = arrayListOf(AccountRange(BrandInfo.CartesBancaires), AccountRange(BrandInfo.Visa))
        dispatcher.onAccountRangesChanged(ranges, ranges + AccountRange(BrandInfo.Visa) + AccountRange(BrandInfo.Mastercard))
        assertEquals(CardBrandType.Unknown, editText.cardBrand)
        assertEquals(CardBrandType.CartesBancaires, editText.implicitCardBrandForCbc)
        assertEquals(listOf(CardBrandType.CartesBancaires, CardBrandType.Visa, CardBrandType.MasterCard), editText.possibleCardBrands)
    }

    @Test
    fun pointerStateCarriesOverWhilePressedAndIsDroppedOnRelease() {
        // The dispatcher keeps per-pointer state between calls, so successive changes for pointer
        // 3 see the earlier ones.
        val dispatcher = PaymentDispatcher(21)
        val view = AndroidComposeView(10f, 20f)
        fun change(down: Boolean, x: Float, uptime: Long): PointerChange {
            // The first offset lies 10 right and 20 below the others, matching the view's origin.
            // The positions the assertions expect are (x, 5).
            val data = PointerEventData(3L, uptime, offset(x + 10f, 25f), offset(x, 5f), down, 1f, 1, emptyList<Any>(), 0L, offset(x, 5f))
            val event = Polynomial(arrayListOf(data), null)
            val result = dispatcher.producePointerEvent(event, view)
            assertSame(event, result.event)
            return result.changes.get(3L) as PointerChange
        }
        // A first press has no earlier entry, so previousDown is false and the previous uptime and
        // position copy the current ones.
        val press = change(true, 1f, 100L)
        assertFalse(press.previousDown)
        assertEquals(100L, press.previousUptime)
        assertEquals(press.position, press.previousPosition)
        // While still down, the move reports the press's uptime and position as its previous ones.
        val move = change(true, 4f, 116L)
        assertTrue(move.previousDown)
        assertEquals(100L, move.previousUptime)
        assertEquals(offset(1f, 5f), move.previousPosition)
        // The release still sees the earlier down. After it the entry is dropped, so the next
        // press starts fresh with previousDown false.
        assertTrue(change(false, 4f, 130L).previousDown)
        assertFalse(change(true, 6f, 150L).previousDown)
    }

    @Test
    fun toolbarMenuCallbacksReachTheToolbarsListenerAndProviders() {
        val toolbar = Toolbar()
        val dispatcher = PaymentDispatcher(toolbar, 0)
        val menu = MenuModel()
        // With no listener installed on the toolbar, item selection returns false.
        assertFalse(dispatcher.onMenuItemSelected(menu, menuItem(4)))
        val listener = Listener(true)
        toolbar.W = listener
        // Once the listener is set, its true answer comes back through the dispatcher.
        assertTrue(dispatcher.onMenuItemSelected(menu, menuItem(4)))
        val fragments = FragmentManager()
        toolbar.G.b.add(Z_2(fragments))
        toolbar.a.t = ActionPresenter(menu).apply { overflowShowing = true }
        // While the overflow menu is showing, the mode change reaches the listener but not the
        // fragment manager. Once the overflow is hidden, the menu is prepared there too.
        dispatcher.onMenuModeChange(menu)
        assertNull(fragments.preparedMenu)
        toolbar.a.t.overflowShowing = false
        dispatcher.onMenuModeChange(menu)
        assertSame(menu, fragments.preparedMenu)
        // The listener hears both mode changes, whether or not the overflow is showing.
        assertEquals(listOf("selected 4", "mode", "mode"), listener.heard)
    }

    @Test
    fun presenterCallbacksForwardTheSubmenuAndCloseItsRoot() {
        val root = MenuModel()
        val presenter = ActionPresenter(root)
        val dispatcher = PaymentDispatcher(presenter, 0)
        val listener = Listener(true)
        presenter.callback = listener
        val subMenu = SubMenuModel(SubMenuModel(root, menuItem(1)), menuItem(2))
        // Opening the root itself returns false and is not forwarded. A submenu is forwarded and
        // returns the listener's true.
        assertFalse(dispatcher.onOpenSubMenu(root))
        assertTrue(dispatcher.onOpenSubMenu(subMenu))
        // Closing a nested submenu with closeAll closes the root two levels up and reports "close
        // true" once.
        dispatcher.onCloseMenu(subMenu, true)
        assertTrue(root.isClosed)
        assertEquals(listOf("open", "close true"), listener.heard)
    }

    @Test
    fun forwardingKindsReachTheirTargets() {
        val component = object : LinkDependency {}
        // Kind 0 forwards provide() to the wrapped provider and getInstance to the engine lambda.
        assertSame(component, PaymentDispatcher(ValueProvider { component }, 0).provide())
        val engine = PaymentDispatcher(AlgorithmEngine { a, _ -> MessageDigest.getInstance(a) }, 0)
        assertEquals("SHA-256", (engine.getInstance("SHA-256") as MessageDigest).algorithm)
        // Kind 1 also wraps a heatmap builder, and the gradient and max-intensity setters write
        // straight into it.
        val heatmap = PaymentDispatcher(1)
        val gradient = HeatmapGradient(intArrayOf(0), floatArrayOf(1f))
        heatmap.setGradient(gradient)
        heatmap.setMaxIntensity(5.0)
        assertSame(gradient, (heatmap.target as HeatmapBuilder).gradient)
        assertEquals(5.0, (heatmap.target as HeatmapBuilder).maxIntensity, 0.0)
        // isDtmfChar accepts '#' and digits but rejects 'A'.
        assertTrue(PaymentDispatcher.isDtmfChar('#'.code) && PaymentDispatcher.isDtmfChar('7'.code))
        assertFalse(PaymentDispatcher.isDtmfChar('A'.code))
    }
}
