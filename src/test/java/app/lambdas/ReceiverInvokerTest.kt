/*
 * Drives ReceiverInvoker, which wraps a receiver and a case number and forwards one value to the
 * receiver behaviour the case selects. Each test builds a receiver, sends values through call,
 * then checks the receiver's state, the emitted outcomes or the return value. Several tests depend
 * on call order: key events build an undo history, navigation reads a flag through a lambda on
 * each call, and the forwarding test gathers every forwarded value in one list whose positions are
 * checked at the end.
 */
package app.lambdas

import android.os.Bundle
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.SavedStateHandle
import app.addresses.AddressAction
import app.addresses.AddressViewModel
import app.cardform.*
import app.cardinput.CardInput
import app.cardscreen.*
import app.cardstate.CardDetails
import app.confirmation.ConfirmationEvent
import app.coroutines.CancellableJob
import app.editing.FieldValue
import app.events.LaunchResult
import app.form.FormController
import app.formfields.FieldChange
import app.keyevents.KeyEventBox
import app.launchevents.LaunchRequest
import app.launcher.LauncherViewModel
import app.link.*
import app.linkaccount.*
import app.linkui.ButtonState
import app.linkui.LinkUiState
import app.navstate.NavigationChange
import app.otp.*
import app.paymentevents.SheetUiEvent
import app.paymentresult.ChosenMethod
import app.paymentresult.PaymentOutcome
import app.paymentresults.OutcomeHandler
import app.paymentscreen.ConfirmationViewModel
import app.paymentsheet.*
import app.resolvable.DisplayText
import app.resources.TextResources
import app.sheet.SheetController
import app.text.TextRanges
import app.textfield.*
import com.stripe.android.link.LinkActivity
import flow.StateFlowValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReceiverInvokerTest {
    /**
     * Only the case number and value vary; arity, name, signature and flag are fixed, and the
     * receiver's runtime class is passed with it.
     */
    private fun call(case: Int, receiver: Any, value: Any?) =
        ReceiverInvoker(1, receiver, receiver.javaClass, "f", "f(Ljava/lang/Object;)V", 0, case).invoke(value)

    /**
     * Resolves a DisplayText against the application context; a null value stays null.
     */
    private fun text(value: Any?) = (value as DisplayText?)?.resolve(RuntimeEnvironment.getApplication())

    /** A key press typing [char] (0: none). */
    private class Key(code: Int, meta: Int, private val char: Int) : KeyEvent(0, 0, ACTION_DOWN, code, 0, meta) {
        // Returns the given character whatever the key code or meta state, so tests choose what a
        // key types; each event is a key-down with repeat 0.
        override fun getUnicodeChar() = char
    }

    /**
     * Wraps the event the way the handler expects; meta and character default to 0.
     */
    private fun key(code: Int, meta: Int = 0, char: Int = 0) = KeyEventBox(Key(code, meta, char))

    @Test
    fun hardwareKeysCombineDeadKeysRunCommandsAndForceUndoSnapshots() {
        val undo = UndoTracker()
        // Holds "ab" with the cursor at 2, is editable and records into the undo tracker.
        val field = KeyInputHandler(FieldValue("ab", TextRanges.of(2, 2)), true, true, undo, null) {}
        // A dead key is kept for the next character, not consumed.
        assertEquals(false, call(2, field, key(KeyEvent.KEYCODE_UNKNOWN, char = KeyCharacterMap.COMBINING_ACCENT or 0xB4)))
        // The held accent combines with this character, inserting é and moving the cursor to 3.
        call(2, field, key(KeyEvent.KEYCODE_E, char = 'e'.code))
        assertEquals(FieldValue("abé", TextRanges.of(3, 3)), field.value)
        // Shift+Left keeps the anchor at 3, moves the end to 2 and forces the next undo snapshot.
        assertEquals(true, call(2, field, key(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.META_SHIFT_ON)))
        assertEquals(TextRanges.of(3, 2), field.value.selection)
        assertTrue(undo.forceSnapshot)
        // Delete removes the selected é.
        call(2, field, key(KeyEvent.KEYCODE_DEL))
        assertEquals("ab", field.value.text)
        // A single-line field leaves Enter to others.
        assertEquals(false, call(2, field, key(KeyEvent.KEYCODE_ENTER)))
        // Ctrl+Z restores the text from before the delete, relying on the forced snapshot.
        call(2, field, key(KeyEvent.KEYCODE_Z, KeyEvent.META_CTRL_ON))
        assertEquals("abé", field.value.text)

        val readOnly = KeyInputHandler(FieldValue("ab", TextRanges.of(2, 2)), false, true, null, null) {}
        // Without editing rights, typing and Delete report unhandled, while cursor moves such as
        // Home still work.
        assertEquals(false, call(2, readOnly, key(KeyEvent.KEYCODE_X, char = 'x'.code)))
        assertEquals(false, call(2, readOnly, key(KeyEvent.KEYCODE_DEL)))
        assertEquals(true, call(2, readOnly, key(KeyEvent.KEYCODE_MOVE_HOME)))
        assertEquals(FieldValue("ab", TextRanges.of(0, 0)), readOnly.value)
    }

    /**
     * A null screen gives an entry with no destination; otherwise the destination carries the
     * screen's route.
     */
    private fun entry(screen: LinkScreen?, arguments: Bundle? = null) = NavigationChange.Entry(
        screen?.let { NavigationChange.Destination(NavigationChange.Details(it.route())) }, NavigationChange.Arguments(arguments)
    )

    @Test
    fun navigationSetsLinkTitleBar() {
        var flag = false
        // The settings lambda reads flag on every call, so changing flag affects later navigation.
        val link = LinkViewModel(AccountHolder(StateFlowValue(null)), { LinkViewModel.Settings(flag) }, {})
        fun state(current: NavigationChange.Entry?, previous: NavigationChange.Entry?): LinkUiState {
            call(11, link, NavigationChange(current, previous))
            return link.screenState.value as LinkUiState
        }
        link.screenState.value = LinkUiState(true, false, null, true)
        // Wallet reached from Start: not the root, back allowed, a title, and busy cleared.
        var ui = state(entry(WalletScreen.instance), entry(StartScreen.instance))
        assertEquals(listOf(false, true, "Add a payment method", false), listOf(ui.onRootScreen, ui.canGoBack, text(ui.title), ui.busy))
        flag = true
        // With flag set and a previous entry lacking a destination, the wallet becomes the root
        // with no back and no title.
        ui = state(entry(WalletScreen.instance), entry(null))
        assertEquals(listOf(true, false, null), listOf(ui.onRootScreen, ui.canGoBack, ui.title))
        val billing = Bundle().apply { putString("is_billing_update_flow", "True") }
        // The card update title depends on the billing-update argument being "True".
        assertEquals("Confirm payment", text(state(entry(CardUpdateScreen.instance, billing), null).title))
        assertEquals("Update card", text(state(entry(CardUpdateScreen.instance), null).title))
        val before = link.screenState.value
        // A change with no current entry leaves the state instance untouched.
        assertSame(before, state(null, entry(StartScreen.instance)))
        call(15, link, true)
        // Case 15 with true sets the last field and clears the first two, keeping the title.
        assertEquals(LinkUiState(false, false, (link.screenState.value as LinkUiState).title, true), link.screenState.value)
    }

    @Test
    fun dismissFinishesWithTheAccountAndLogoutLogsOut() {
        val holder = AccountHolder(StateFlowValue(AccountChanged("account", null)))
        val outcomes = mutableListOf<LinkOutcome>()
        val link = LinkViewModel(holder, { null }, { outcomes += it })
        // Dismiss finishes with the current account; logout finishes with a logged-out account
        // change.
        call(13, link, DismissEvent.instance)
        call(13, link, LogoutEvent.instance)
        val (dismissed, loggedOut) = outcomes.map { it as Finished }
        assertEquals(FinishReason.Dismissed to AccountChanged("account", null), dismissed.reason to dismissed.accountUpdate())
        assertEquals(FinishReason.LoggedOut to AccountChanged(null, AccountStatus.LoggedOut), loggedOut.reason to loggedOut.accountUpdate())
        // The store is updated asynchronously, so the test waits up to five seconds for the
        // logged-out value.
        runBlocking { withTimeout(5000) { holder.store.flow.first { it == AccountChanged(null, AccountStatus.LoggedOut) } } }
        // An unrecognised event type throws.
        assertThrows(IllegalStateException::class.java) { call(13, link, object : LinkScreenEvent() {}) }
    }

    @Test
    fun authenticationOnlyLinkFlowsEmitChosenMethodsAndFailOtherwise() {
        val holder = AccountHolder(StateFlowValue(null))
        val completed = mutableListOf<Result<Any?>>()
        // The State lambda supplies the type list copied into each selection result.
        val handler = LinkFlowHandler(holder, LinkFlowHandler.Args(LinkFlowHandler.State { listOf("card") })) { completed += it }
        val account = AccountChanged("account", null)
        call(25, handler, MethodChosen("pm_1", "options", account))
        // A chosen method is emitted exactly once, with its id and options wrapped and a null
        // first field.
        assertEquals(LinkSelectionResult(ChosenMethod(null, "pm_1", "options"), account, listOf("card")), handler.results.replayCache.single())
        call(25, handler, Finished(NoChange.instance))
        // After a NoChange finish the store holds the account that came with the chosen method.
        assertEquals(account, holder.store.value)
        val error = RuntimeException("declined")
        call(25, handler, Failed(error, null))
        call(25, handler, MethodObtained("pm_2", null))
        // A failure passes its own exception through; an obtained payment method is rejected with
        // a message.
        assertSame(error, completed[0].exceptionOrNull())
        assertEquals("PaymentMethodObtained is not expected from authentication only Link flows", completed[1].exceptionOrNull()!!.message)
        // An unknown account update type throws instead of completing.
        assertThrows(IllegalStateException::class.java) { call(25, handler, Finished(object : AccountUpdate {})) }
    }

    @Test
    fun cardFormFollowsDetailsAndShownText() {
        val saved = StateFlowValue(null)
        val form = CardFormViewModel(CardFormViewModel.Config("Visa"), CardFormViewModel.Mode.Setup, CardFormViewModel.SavedCards(saved))
        val label = TextResources.fromString("Pay")
        // Case 6 applies the function to the current details; its result sets the label and
        // enabled flag and stores the holder value.
        call(6, form, { _: CardDetails? -> CardDetails(label, true, "held") })
        assertEquals(CardFormState(label, true, null, false, null, null), form.state.value)
        assertEquals("held", form.holder.value)
        saved.update("saved card")
        // Once a saved card exists, a null result falls back to a save label naming the configured
        // brand and clears the holder.
        call(6, form, { _: CardDetails? -> null })
        val state = form.state.value as CardFormState
        assertEquals(listOf("Save Visa card", true, null), listOf(text(state.label), state.enabled, form.holder.value))
        // Case 7 resets the state, keeping only the given text in the fifth position.
        call(7, form, label)
        assertEquals(CardFormState(null, false, null, false, label, null), form.state.value)
    }

    @Test
    fun cardScreenEnablesButtonWhenParamsAreBuilt() {
        val screen = CardScreenViewModel(CardScreenViewModel.ParamsStore(mapOf("setup_future_usage" to "off_session")))
        val input = CardInput("4242424242424242", 12, 2030, "123")
        // Valid input builds card params merged with the stored setup_future_usage and enables the
        // button.
        call(29, screen, input)
        val params = mapOf("type" to "card", "card" to input.toParamMap(), "setup_future_usage" to "off_session")
        assertEquals(CardScreenState(ButtonState.Enabled, false, params, null), screen.state.value)
        call(29, screen, null)
        assertEquals(CardScreenState(ButtonState.Disabled, false, null, null), screen.state.value)
        // Null input disables the button, drops the params and records a null card in the store.
        assertEquals(mapOf("card" to null), screen.paramsStore.saved)
    }

    @Test
    fun sixCharacterCodeCompletesAndFocusIsTracked() {
        val codes = mutableListOf<String>()
        val collector = CodeCollector { _, code -> codes += code }
        "12345".forEach { call(20, collector, it.toString()) }
        assertTrue(codes.isEmpty())
        call(20, collector, "6")
        // The sixth digit reports the full code once and empties the buffer.
        assertEquals(listOf("123456") to "", codes to collector.buffer)
        val focus = FocusTracker()
        call(19, focus, true)
        // Losing focus after gaining it marks the field touched.
        call(19, focus, false)
        assertEquals(true to false, focus.touched to focus.focused.value)
    }

    @Test
    fun forwardingCasesReachTheirReceivers() {
        val seen = mutableListOf<Any?>()
        val address = AddressViewModel()
        call(0, address, AddressAction("city", "Austin"))
        assertEquals(mapOf("city" to "Austin"), address.helper.value)
        // Case 1 returns display text, empty for this partial city.
        assertEquals("", text(call(1, address, "Aus")))
        val form = FormController()
        call(3, form, "query")
        call(5, form, FieldChange("zip", "78701"))
        assertEquals("query" to mapOf("zip" to "78701"), form.text.value to form.fields.value)
        val outcome = object : PaymentOutcome {}
        call(4, OutcomeHandler { seen += it }, outcome)
        // Cases 4 and 9 forward to the handler, null included, filling seen[0] and seen[1].
        call(9, OutcomeHandler { seen += it }, null)
        val navigator = SheetNavigator()
        val sheetEvent = object : SheetEvent {}
        call(8, navigator, sheetEvent)
        val activity = LinkActivity()
        // Without a launcher the first configuration launches nothing; after d is set, the second
        // adds its arguments at seen[2].
        call(10, activity, LinkConfiguration(JSONObject(), null))
        activity.d = object : ActivityResultLauncher<LinkLaunchArgs>() {
            override fun launch(input: LinkLaunchArgs, options: ActivityOptionsCompat?) { seen += input }
        }
        call(10, activity, LinkConfiguration(JSONObject(), null))
        val link = LinkViewModel(AccountHolder(StateFlowValue(null)), { null }, { seen += it })
        // Case 12 turns Finished(null) into a Dismissed finish at seen[3]; case 14 wraps the error
        // as Failed at seen[4].
        call(12, link, Finished(null))
        val error = RuntimeException()
        call(14, link, error)
        val handle = SavedStateHandle(mapOf("key_has_launched" to true))
        val launcher = LauncherViewModel(handle, { seen += it }, { seen += it })
        val request = object : LaunchRequest {}
        val result = object : LaunchResult {}
        // Cases 16 and 17 pass the request and the result to the launcher's two callbacks and
        // leave key_has_launched false.
        call(16, launcher, request)
        call(17, launcher, result)
        val job = Job()
        // Case 18 ignores the value and cancels the wrapped job.
        call(18, CancellableJob(job), null)
        val input = CodeInputController()
        call(21, input, "12")
        // Case 22 replaces the code that case 21 set.
        call(22, input, "123")
        val dialog = DialogController()
        val action = object : DialogAction {}
        call(23, dialog, action)
        val uiEvent = object : SheetUiEvent {}
        call(24, EventRelay(EventRelay.Sink { seen += it }), uiEvent)
        val sheet = SheetController {}
        // Case 26 stores the outcome in the sheet rather than in seen.
        call(26, sheet, outcome)
        val confirmation = ConfirmationViewModel { seen += it }
        val confirm = object : ConfirmationEvent {}
        call(27, confirmation, confirm)
        call(28, confirmation, confirm)
        // In order, seen holds the two outcomes, the launch arguments, Finished and Failed, then
        // the request, the result, the UI event and the confirmation twice.
        assertEquals(listOf(outcome, null), seen.take(2))
        val args = seen[2] as LinkLaunchArgs
        assertEquals(listOf(AccountChanged(null, null), LaunchMode.DISABLED, NoExtras.instance), listOf(args.account, args.expressMode, args.launchMode))
        assertTrue((seen[3] as Finished).reason == FinishReason.Dismissed && (seen[4] as Failed).error === error)
        assertEquals(listOf(request, result, uiEvent, confirm, confirm), seen.drop(5))
        assertEquals(false, handle.get<Boolean>("key_has_launched"))
        assertTrue(job.isCancelled)
        assertEquals(listOf(sheetEvent, "123", action, outcome), listOf(navigator.current.value, input.code.value, dialog.lastAction.value, sheet.outcome.value))
    }
}
