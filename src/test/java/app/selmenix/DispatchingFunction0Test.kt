/*
 * Tests DispatchingFunction0, whose kind number chooses what to do with its one receiver when
 * invoked with no arguments. Kind 11 judges a SavedMethodsState. The other kinds either forward to
 * a callback held by the receiver or return what a library helper gives for it. For those, the
 * expected values come from calling the same helpers directly and are compared in order.
 */
package app.selmenix

import android.app.NotificationChannel
import androidx.core.app.NotificationManagerCompat
import app.model.SupportedWalletType
import app.parcel.*
import app.sheetui.*
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.*
import com.braze.requests.framework.*
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispatchingFunction0Test {
    private fun run(me: Any?, kind: Int) = DispatchingFunction0(me, kind).invoke()

    /**
     * Properties become a card method carrying them; any other detail must be SavedDetails and
     * becomes the method's details.
     */
    private fun saved(vararg details: Any) = SavedMethodsState(details.map {
        if (it is PaymentMethodProperties) PaymentMethod("pm", CardDetails(), it) else PaymentMethod("pm", it as SavedDetails)
    })

    @Test
    fun kind11AcceptsOnlyUnexpiredCardsAndSupportedWallets() {
        // The pair 2999 and 12 counts as unexpired, while 2001 and 1 counts as expired.
        val current = PaymentMethodProperties(2999, 12)
        assertEquals(true, run(saved(current, WalletDetails(SupportedWalletType.GooglePay)), 11))
        // An empty list, an expired card, an unsupported wallet, a bank method or unknown details
        // each make the whole state false, even beside a valid card.
        for (state in listOf(saved(), saved(current, PaymentMethodProperties(2001, 1)), saved(WalletDetails("samsung_pay")), saved(current, BankDetails()), saved(UnexpectedDetails))) {
            assertEquals(false, run(state, 11))
        }
    }

    @Test
    fun forwardingKinds() {
        val calls = mutableListOf<Any>()
        // Kinds 0, 1, 10 and 12 forward to the receiver's callback. Kind 1 sends
        // SheetEvent.Dismiss and kind 10 sends CloseAction, recorded in call order.
        run(app.button.ClickAction { calls += "click" }, 0)
        run(object : SelectionCallback {
            override fun onLpmSelected(lpm: SelectedLpm) {}
            override fun onEvent(event: SheetEvent) { calls += event }
        }, 1)
        run(ScreenActionHandler { calls += it }, 10)
        run(CallbackHolder { calls += "callback" }, 12)
        assertEquals(listOf("click", SheetEvent.Dismiss, CloseAction, "callback"), calls)
        // Kind 2 returns an iterator over the receiver array.
        assertEquals(listOf("a"), (run(arrayOf("a"), 2) as Iterator<*>).asSequence().toList())

        val message = RemoteMessage(mapOf("k" to "v"))
        val button = BrazeNotificationPayload.ActionButton("open", "Open")
        val conversation = BrazeNotificationPayload.ConversationMessage("hi", 1L)
        val channel = NotificationChannel("orders", "Orders", 3)
        val manager = NotificationManagerCompat.from(RuntimeEnvironment.getApplication())
        val request = com.braze.requests.n("https://example.invalid/data")
        val response = com.braze.models.response.a_2("{}")
        val expected = listOf(
            BrazeFirebaseMessagingService.g(message), BrazeFirebaseMessagingService.a(message.data), BrazeNotificationActionUtils.a(button),
            BrazeNotificationStyleFactory.r(conversation), BrazeNotificationUtils.D(channel), BrazePushReceiver.d(manager),
            com.braze.requests.h_2.a(request), b_2.a(h_2("queued")), e_2.a(g_2("done")), f_2.b(response),
        )
        // Each receiver is paired with its kind in the same order as expected, so a mismatch
        // points at the kind whose helper result differs.
        val inputs = listOf(message to 3, message.data to 4, button to 5, conversation to 6, channel to 7, manager to 8, request to 13, h_2("queued") to 14, g_2("done") to 15, response to 16)
        assertEquals(expected, inputs.map { (me, kind) -> run(me, kind) })
    }
}
