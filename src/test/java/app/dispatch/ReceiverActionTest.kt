/*
 * Checks ReceiverAction, which runs the behaviour selected by its index on the receiver it is
 * given. Each test builds a view model or manager with just enough state, runs act, and inspects
 * the resulting state or the calls it recorded. State is modelled as positional field lists filled
 * by fields(n), where each slot holds its own name, so any slot the action changes stands out.
 * Several indices lead to the same behaviour, and the same index can act differently depending on
 * the receiver's state.
 */
package app.dispatch

import F0.E0_2
import F0.LayoutNode
import F0.NodeChain
import F0.f_2
import androidx.lifecycle.SavedStateHandle
import app.bundle.ConfirmViewModel
import app.channel.FormViewModel
import app.checkout.PaymentHandler
import app.confirmation.ConfirmationOption
import app.confirmation.ConfirmationOptionWithDeviceData
import app.core.AppEvents
import app.core.AppState
import app.events.SelectionSink
import app.fontscale.AccountConfig
import app.fontscale.Amount
import app.fontscale.ConfirmationLauncher
import app.fontscale.IntentConfig
import app.fontscale.LinkSignupArgs
import app.fontscale.LinkSignupState
import app.fontscale.LinkSignupStatus
import app.fontscale.LinkSignupViewModel
import app.fontscale.NameSource
import app.init.SetupState
import app.init.SetupViewModel
import app.intentargs.PaymentIntentConfirmParams
import app.intentargs.PaymentResultParams
import app.model.PaymentArgs
import app.otp.OtpState
import app.otp.OtpViewModel
import app.parcel.ExpandablePaymentOption
import app.paymentmethod.PaymentMethodState
import app.paymentmethod.PaymentMethodViewModel
import app.platform.PaymentState
import app.platform.PaymentViewModel
import app.report.ErrorCode
import app.scope.CheckoutViewModel
import app.scope.PaymentChoice
import app.scope.PaymentSelectionEvent
import app.selmenix.CancelledResult
import app.selmenix.SheetResult
import app.text.ComposeViewModel
import app.verify.VerificationViewModel
import kotlinx.coroutines.MainScope
import m0.FocusOwner
import m0.FocusTargetNode
import m0.e_2
import m0.h_2
import m0.v_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiverActionTest {
    /**
     * Only the receiver, its class and the final index vary between calls; the other constructor
     * arguments stay fixed.
     */
    private fun act(receiver: Any, index: Int) = ReceiverAction(0, receiver, receiver.javaClass, "action", "action()V", 0, index)()

    /**
     * Slot i holds "f" followed by i, so fields(3) is f0, f1, f2.
     */
    private fun fields(count: Int) = List<Any?>(count) { "f$it" }

    private val args = PaymentArgs(1, "usd")

    /**
     * The view model's state is replaced with the given fields, and onResult is passed as both
     * result callbacks.
     */
    private fun payment(state: List<Any?>, onResult: (Any?) -> Any? = {}) = PaymentViewModel(AppState(), args, "", "",
        PaymentHandler(args, AppState(), AppEvents()), "", "", AppEvents(), "", onResult, onResult).apply { this.state.value = PaymentState(state) }

    private fun form() = FormViewModel(SelectionSink(MainScope()))

    @Test
    fun statesResetOnlyTheFieldsTheirMasksLeaveOpen() {
        val screen = ScreenViewModel(ScreenState(fields(15)))
        // Index 0 on fifteen fields resets only slots 7, 12, 13 and 14.
        act(screen, 0)
        // Slots 7 and 14 become null and slots 12 and 13 become false; every other slot keeps its
        // name.
        assertEquals(fields(15).toMutableList().apply { this[7] = null; this[12] = false; this[13] = false; this[14] = null }, screen.state.value.fields)

        val form = PaymentMethodViewModel(PaymentMethodState(fields(10)))
        // Index 4 nulls slots 4, 8 and 9 and sets slot 7 to true.
        act(form, 4)
        assertEquals(listOf(null, true, null, null), form.state.value.fields.slice(listOf(4, 7, 8, 9)))
        // Slot 5 sits inside the reset range but is left untouched.
        assertEquals("f5", form.state.value.fields[5])

        val payment = payment(fields(26))
        // Index 22 on 26 fields clears slot 20 while its neighbour, slot 19, stays.
        act(payment, 22)
        assertNull(payment.state.value.fields[20])
        assertEquals("f19", payment.state.value.fields[19])

        val otp = OtpViewModel(OtpState(fields(7)))
        act(otp, 27)
        // Index 27 sets slot 3 to 0L, slot 4 to null and slot 5 to false, and keeps slots 0 to 2
        // and 6.
        assertEquals(listOf("f0", "f1", "f2", 0L, null, false, "f6"), otp.state.value.fields)
    }

    @Test
    fun payClickLaunchesOnlyWithCreateParams() {
        // Slot 0 holds the create params. When it is null, index 3 logs this exact error and pays
        // nothing; when it holds a value, that value is paid once.
        val form = PaymentMethodViewModel(PaymentMethodState(listOf(null)))
        act(form, 3)
        assertEquals(listOf("PaymentMethodViewModel: onPayClicked without paymentMethodCreateParams"), form.logger.errors)
        val withParams = PaymentMethodViewModel(PaymentMethodState(listOf("card params")))
        act(withParams, 3)
        assertEquals(listOf<Any>("card params"), withParams.payments)
    }

    @Test
    fun setupSubmitRunsBetweenItsTwoStateUpdates() {
        // Slot 5 is still "f5" in the submitted state but false afterwards, which shows the submit
        // runs between two state updates. Slots 6 to 9 are reset before the submit.
        val setup = SetupViewModel(AppState(), "", "", "", null, "", {}, {}, AppEvents(), {}, { true }).apply { state.value = SetupState(fields(10)) }
        act(setup, 5)
        assertEquals(listOf(false, null, false, null), setup.submits.single().fields.slice(6..9))
        assertEquals("f5", setup.submits.single().fields[5])
        assertEquals(false, setup.state.value.fields[5])
    }

    @Test
    fun cancelReachesTheStoredCallbackOnly() {
        val form = form()
        // Index 8 with no stored callback does nothing and doesn't throw.
        act(form, 8)
        val results = ArrayList<SheetResult>()
        form.callbackHolder.flow.value = app.selmenix.ResultCallback { results.add(it) }
        // Once the holder's flow holds a callback, the same index sends it CancelledResult exactly
        // once.
        act(form, 8)
        assertEquals(listOf<SheetResult>(CancelledResult), results)
    }

    @Test
    fun composePairsShareTheirBodies() {
        val events = ArrayList<String>()
        // The three callbacks record dismissal, completion and the reported error code into
        // events.
        val vm = ComposeViewModel({ events.add("dismiss") }, { events.add("complete") }, { code, _ -> events.add("report $code") })
        // Indices 9 and 15 both dismiss and then report Cancelled.
        for (index in listOf(9, 15)) act(vm, index)
        // Each index here is paired with one six above it, and both record the same calls, so
        // every expected entry appears twice.
        for (index in listOf(10, 16, 11, 17, 12, 18, 13, 19)) act(vm, index)
        // Index 14 sets dismissRequested.
        act(vm, 14)
        assertTrue(vm.dismissRequested)
        assertEquals(List(2) { listOf("dismiss", "report ${ErrorCode.Cancelled}") }.flatten() + List(2) { "complete" }, events)
        assertEquals(List(2) { "reset" } + List(2) { listOf("reset", "launch") }.flatten() + listOf("submit", "submit", "back", "back", "skip", "skip"), vm.calls)
    }

    @Test
    fun focusInvalidationGivesThePathItsStatesAndTheRestInactive() {
        // The active target hangs under the root layout node through the child node registered for
        // it. The offPath node is not on that path.
        val rootTarget = FocusTargetNode(v_2.ActiveParent)
        val owner = FocusOwner(rootTarget)
        val manager = h_2(owner)
        val parentTarget = FocusTargetNode(v_2.ActiveParent)
        val outer = e_2()
        parentTarget.e = outer
        val rootTail = E0_2().apply { e = parentTarget }
        val inner = e_2()
        val active = FocusTargetNode(v_2.Active).apply { e = inner }
        val root = LayoutNode(NodeChain(outer.apply { d = 0x1400 }, rootTail), null)
        val child = LayoutNode(NodeChain(inner.apply { d = 0x1400 }, E0_2()), root)
        f_2.layoutNodes[active] = child
        val offPath = e_2().apply { state = v_2.Active }
        owner.h = active
        manager.c.add(active)
        listOf(inner, outer, offPath).forEach { manager.d.add(it) }
        // Index 21 gives the node on the active target's own chain Active, the node on the
        // ancestor's chain ActiveParent, and any other queued node Inactive.
        act(manager, 21)
        assertEquals(listOf(v_2.Active, v_2.ActiveParent, v_2.Inactive), listOf(inner, outer, offPath).map { it.state })
        // The active target is invalidated once and the owner is not asked to update its focus
        // state; manager.e ends false and manager.d is emptied.
        assertEquals(1, active.invalidations)
        assertEquals(0, owner.focusStateUpdates)
        assertFalse(manager.e)
        assertEquals(0, manager.d.size)

        // With an inactive root and no active target, a queued Active node is set Inactive. In
        // this case the owner's focus state is updated once.
        val idle = h_2(FocusOwner(FocusTargetNode(v_2.Inactive)))
        val stale = e_2().apply { state = v_2.Active }
        idle.d.add(stale)
        act(idle, 21)
        assertEquals(v_2.Inactive, stale.state)
        assertEquals(1, idle.a.focusStateUpdates)
    }

    @Test
    fun processingStartsOnlyWithASelectedOption() {
        // Index 23 starts processing only when slot 0 holds an option; with null, the flag in slot
        // 1 stays false.
        val none = payment(listOf(null, false))
        act(none, 23)
        assertEquals(false, none.state.value.fields[1])
        val option = ExpandablePaymentOption("card", true)
        val vm = payment(listOf(option, false))
        act(vm, 23)
        // With an option, slot 1 becomes true and the option is recorded paired with true.
        assertEquals(true, vm.state.value.fields[1])
        assertEquals(listOf<Pair<Any, Boolean>>(option to true), vm.processed)
    }

    @Test
    fun signupConfirmationLaunchesOnceByItsSecretOrSession() {
        val launched = ArrayList<Any>()
        val option = object : ConfirmationOption {}
        // Slot 0 holds any earlier result. Device data is requested only when no client secret is
        // given, since withDeviceData is secret == null.
        fun signup(secret: String?, session: String?, mode: Int, result: Any? = null) = LinkSignupViewModel(
            LinkSignupState(listOf(result) + fields(6).drop(1)),
            LinkSignupArgs(secret, session, isPayment = true, withDeviceData = secret == null, IntentConfig(Amount(1250, "usd")), "cfg"),
            SavedStateHandle(emptyMap()), NameSource { "Ada" }, { AccountConfig("pk_test", "acct_1") },
            ConfirmationLauncher(mode, { params, _ -> launched.add(params) }, "settings", "label"), "device", option,
        )
        val vm = signup("pi_secret", null, 0)
        // Index 25 is run twice, but only one launch happens.
        act(vm, 25)
        act(vm, 25)
        // A client secret launches PaymentResultParams with the account config, the option, the
        // settings and the label.
        assertEquals(listOf<Any>(PaymentResultParams("pk_test", "acct_1", "pi_secret", option, false, "settings", "label")), launched)
        assertEquals(listOf<Any>(LinkSignupStatus), vm.status.posted)
        // The status is posted once and slot 2 becomes true.
        assertEquals(true, vm.state.value.fields[2])

        launched.clear()
        // With no secret but a session id in mode 1, the launch uses PaymentIntentConfirmParams.
        // These carry the name from NameSource, the device data, the session, the config and the
        // amount with its currency.
        act(signup(null, "es_1", 1), 25)
        assertEquals(listOf<Any>(PaymentIntentConfirmParams("pk_test", "acct_1", ConfirmationOptionWithDeviceData("Ada", "device"), "settings", "label", "es_1", null, "cfg", 1250, "usd")), launched)

        launched.clear()
        // A result already in slot 0, or neither a secret nor a session, launches nothing.
        act(signup("pi_secret", null, 0, result = "done"), 25)
        act(signup(null, null, 0), 25)
        assertTrue(launched.isEmpty())
    }

    @Test
    fun otherIndicesForwardToTheirViewModels() {
        val confirm = ConfirmViewModel()
        // Indices 1 and 2 launch the same confirm view model, with true and with false.
        act(confirm, 1)
        act(confirm, 2)
        assertEquals(listOf(true, false), confirm.launches)
        val checkout = CheckoutViewModel()
        act(checkout, 6)
        assertEquals(1, checkout.launches)
        val form = form()
        act(form, 7)
        assertEquals(1, form.submits)
        val results = ArrayList<Any>()
        // Index 24 hands the result callback one PaymentSelectionEvent that pairs PayAnotherWay
        // with the payment args.
        act(payment(listOf(null)) { results.add(it!!) }, 24)
        val event = results.single() as PaymentSelectionEvent
        assertEquals(PaymentChoice.PayAnotherWay to args, event.choice to event.selection)
        val signup = LinkSignupViewModel(LinkSignupState(listOf(null)), LinkSignupArgs(null, null, false, false, IntentConfig(null), null),
            SavedStateHandle(emptyMap()), NameSource { null }, { AccountConfig("pk", null) }, null, null, object : ConfirmationOption {})
        // Indices 26, 28 and 29 each forward to a single method on their receiver.
        act(signup, 26)
        assertEquals(true, signup.finished)
        val otp = OtpViewModel(OtpState(fields(1)))
        act(otp, 28)
        assertEquals(1, otp.resends)
        val verification = VerificationViewModel()
        act(verification, 29)
        assertTrue(verification.dismissed)
    }
}
