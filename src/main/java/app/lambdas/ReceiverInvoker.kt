/*
 * Routes one-argument calls to a method of a bound receiver, with the fixed caseIndex choosing
 * which of many receiver types and actions applies. Most cases cast the argument and forward it.
 * Others do the work inline: turning key events into text inserts or key commands, rebuilding
 * state flows in compare-and-set retry loops, mapping Link outcomes and navigation into UI state,
 * collecting one-time codes and starting coroutine tasks. No state is shared between cases beyond
 * what each receiver holds. The receiver and argument must match the case's expected types, or the
 * first casts throw ClassCastException.
 */
package app.lambdas

import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.addresses.AddressAction
import app.addresses.AddressViewModel
import app.cardform.CardFormState
import app.cardform.CardFormViewModel
import app.cardinput.CardInput
import app.cardscreen.CardScreenState
import app.cardscreen.CardScreenViewModel
import app.cardselection.CardParamsFactory
import app.cardstate.CardDetails
import app.confirmation.ConfirmationEvent
import app.coroutines.CancellableJob
import app.coroutines.DetachedScope
import app.coroutines.Jobs
import app.editing.FieldValue
import app.editing.InsertTextCommand
import app.errors.UnreachableStateException
import app.events.LaunchResult
import app.flow.StateCell
import app.form.FormController
import app.formfields.FieldChange
import app.keyevents.KeyEventBox
import app.keyevents.KeyEvents
import app.keyinput.KeyCommandAction
import app.launchevents.LaunchRequest
import app.launcher.LauncherViewModel
import app.launcher.RequestTask
import app.launcher.ResultTask
import app.link.AccountChanged
import app.link.AccountStatus
import app.link.BillingUpdate
import app.link.CardUpdateScreen
import app.link.DismissEvent
import app.link.EntryScreen
import app.link.Failed
import app.link.FinishReason
import app.link.Finished
import app.link.IntroScreen
import app.link.LaunchMode
import app.link.LinkConfiguration
import app.link.LinkLaunchArgs
import app.link.LinkOutcome
import app.link.LinkScreenEvent
import app.link.LinkViewModel
import app.link.LogoutEvent
import app.link.LogoutTask
import app.link.MethodChosen
import app.link.MethodObtained
import app.link.NoChange
import app.link.NoExtras
import app.link.OverviewScreen
import app.link.PromptScreen
import app.link.StartScreen
import app.link.WalletScreen
import app.linkaccount.AccountUpdates
import app.linkui.ButtonState
import app.linkui.LinkUiState
import app.navstate.NavigationChange
import app.otp.CodeCollector
import app.otp.CodeInputController
import app.otp.DialogAction
import app.otp.DialogController
import app.otp.FocusTracker
import app.paymentevents.SheetUiEvent
import app.paymentresult.ChosenMethod
import app.paymentresult.PaymentOutcome
import app.paymentresults.OutcomeHandler
import app.paymentscreen.ConfirmationTask
import app.paymentscreen.ConfirmationViewModel
import app.paymentsheet.EventRelay
import app.paymentsheet.LinkFlowHandler
import app.paymentsheet.LinkSelectionResult
import app.paymentsheet.SheetEvent
import app.paymentsheet.SheetNavigator
import app.resolvable.DisplayText
import app.resources.TextResources
import app.results.Failures
import app.selection.PreparedSelection
import app.sheet.SheetController
import app.strings.Texts
import app.text.TextRanges
import app.textfield.KeyInputHandler
import com.evdatra.loyalty.R
import com.stripe.android.link.LinkActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

// Bound function reference; [caseIndex] selects which receiver method the reference stands for.
class ReceiverInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Each case first casts value and this.receiver to the types it expects, so a mismatch fails
     * before any state changes. Most cases return Unit; case 2 returns whether the key event was
     * consumed.
     */
    override fun invoke(value: Any?): Any? {
        // caseIndex is set at construction, so one instance always takes the same branch, and
        // every index not listed falls into the final card-input branch.
        when (caseIndex) {
            0 -> {
                value as AddressAction
                (this.receiver as AddressViewModel).onAction(value)
                return Unit
            }
            1 -> {
                val text = value as String?
                val receiver = this.receiver as AddressViewModel
                if (text != null) {
                    receiver.helper.value
                }
                return TextResources.fromString("")
            }
            2 -> {
                // handled stays false unless a text insertion or a key command is actually
                // applied.
                val event = (value as KeyEventBox).nativeEvent
                val receiver = this.receiver as KeyInputHandler
                var handled = false
                // An insertion is built only for key-down events whose unicode character is not an
                // ISO control character; all other events go to the key-command path.
                val command: InsertTextCommand?
                if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    // The combiner holds at most one pending dead accent across calls, so event
                    // order matters: an accent key followed by a letter produces one combined
                    // character.
                    val combiner = receiver.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                        // Dead key: remember it and combine with the next character.
                        combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        // A dead key inserts nothing by itself; the accent waits for the next
                        // printable key.
                        codePoint = null
                    } else {
                        val pending = combiner.pendingDeadChar
                        if (pending != null) {
                            combiner.pendingDeadChar = null
                            // getDeadChar returns 0 when the accent and the base can't combine,
                            // and then the base character is inserted alone. The pending accent is
                            // cleared in both outcomes.
                            codePoint = KeyCharacterMap.getDeadChar(pending, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        // appendCodePoint writes a surrogate pair for code points above U+FFFF, so
                        // the inserted string may hold two chars.
                        InsertTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                val selectionState = receiver.selectionState
                val editable = receiver.editable
                if (command != null) {
                    // Printable input on a non-editable field is dropped with handled false; it is
                    // not retried as a key command.
                    if (editable) {
                        receiver.apply(listOf(command))
                        selectionState.cachedX = null
                        handled = true
                    }
                } else if (KeyEvents.type(event) == 2) {
                    // Only events whose KeyEvents.type is 2 are mapped to commands, and a mapped
                    // command of 0 leaves the event unhandled.
                    val keyCommand = receiver.keyMapping.commandFor(event)
                    if (keyCommand != 0) {
                        // Whether the command changes the text (only allowed when editable).
                        val editsText = when (keyCommand) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands in 1..17 and 26..43 run even when the field is not editable;
                        // those in 18..25 and 44..48 change text and need editable.
                        if (!editsText || editable) {
                            // consumed starts true and is passed to KeyCommandAction, which may
                            // clear it; its final value becomes the return value.
                            val consumed = Ref.BooleanRef()
                            consumed.element = true
                            val action = KeyCommandAction(keyCommand, receiver, consumed)
                            val layout = receiver.state.layoutResult()
                            val current = receiver.value
                            val offsetMapping = receiver.offsetMapping
                            // The action mutates this prepared selection in place; its result is
                            // compared against the unchanged current value below.
                            val prepared = PreparedSelection(current, offsetMapping, layout, selectionState)
                            val text = prepared.annotatedText
                            action.invoke(prepared)
                            // onValueChange fires only when the selection or text differs from the
                            // current value, so a command with no effect produces no update.
                            if (!TextRanges.equal(prepared.selection, current.selection) || text != current.text) {
                                val updated = FieldValue.copyOf(current, text, prepared.selection, 4)
                                receiver.onValueChange.invoke(updated)
                            }
                            val undoTracker = receiver.undoTracker
                            if (undoTracker != null) {
                                // The undo tracker is flagged after every command that runs,
                                // whether or not the value changed.
                                undoTracker.forceSnapshot = true
                            }
                            handled = consumed.element
                        }
                    }
                }
                // False when no insertion or key command was applied.
                return handled
            }
            3 -> {
                value as String
                (this.receiver as FormController).onTextChange(value)
                return Unit
            }
            4 -> {
                value as PaymentOutcome?
                (this.receiver as OutcomeHandler).handle(value)
                return Unit
            }
            5 -> {
                value as FieldChange
                (this.receiver as FormController).onFieldChange(value)
                return Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val update = value as (CardDetails?) -> CardDetails?
                val receiver = this.receiver as CardFormViewModel
                // The update function receives the current details, and its result is stored
                // before the state is rebuilt from it.
                val details = update(receiver.details)
                receiver.details = details
                val state = receiver.state
                val holder = receiver.holder
                if (details != null) {
                    holder.value = details.heldValue
                    // compareAndSet fails if another writer changed state between the read and the
                    // write, so the copy is rebuilt from the fresh value until it succeeds.
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, CardFormState.copyOf(current as CardFormState, details.label, details.enabled, null, false, null, null, 124))) break
                    }
                } else {
                    // Without details the holder is cleared, and the label falls back to labelFor
                    // with the config brand and mode.
                    holder.value = null
                    while (true) {
                        val current = state.value
                        // enabled is true only while the source store currently holds a non-null
                        // value.
                        val enabled = (receiver.source.store.flow as StateCell).value != null
                        if (state.compareAndSet(current, CardFormState.copyOf(current as CardFormState, CardFormViewModel.labelFor(receiver.config.brand, receiver.mode), enabled, null, false, null, null, 124))) break
                    }
                }
                return Unit
            }
            7 -> {
                value as DisplayText?
                val state = (this.receiver as CardFormViewModel).state
                // Uses the same retry loop as case 6, writing value into the form state through
                // copyOf with its own set of arguments.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, CardFormState.copyOf(current as CardFormState, null, false, null, false, value, null, 76))) break
                }
                return Unit
            }
            8 -> {
                value as SheetEvent
                (this.receiver as SheetNavigator).navigate(value)
                return Unit
            }
            9 -> {
                value as PaymentOutcome?
                (this.receiver as OutcomeHandler).handle(value)
                return Unit
            }
            10 -> {
                value as LinkConfiguration
                val receiver = this.receiver as LinkActivity
                // Launches only when the activity's d field is non-null; otherwise the
                // configuration is ignored.
                val launcher = receiver.d
                if (launcher != null) {
                    val mode = LaunchMode.DISABLED
                    val account = AccountChanged(null, null)
                    val extras = NoExtras.instance
                    // The launch args hold an account change with both fields null, DISABLED mode
                    // and no extras.
                    launcher.launch(LinkLaunchArgs(account, value, mode, extras, null), null)
                }
                return Unit
            }
            11 -> {
                value as NavigationChange
                val receiver = this.receiver as LinkViewModel
                val current = value.current
                // Changes with no current entry leave the UI state untouched.
                if (current != null) {
                    val previous = value.previous
                    // previousRoute only feeds the second LinkUiState field, which is true
                    // whenever the previous entry has a destination.
                    val previousRoute = previous?.destination?.let { it.details.route }
                    while (true) {
                        val stateFlow = receiver.screenState
                        val old = stateFlow.value
                        // Settings and routes are read inside the loop, so each retry uses the
                        // latest values.
                        val settings = receiver.settings()
                        val flagged = settings != null && settings.enabled
                        val destination = current.destination
                        val route = if (destination != null) destination.details.route else null
                        // The five fixed screens always count as roots; the wallet screen joins
                        // them only when settings are non-null and enabled.
                        val rootRoutes = mutableSetOf(
                            StartScreen.instance.route(),
                            IntroScreen.instance.route(),
                            EntryScreen.instance.route(),
                            PromptScreen.instance.route(),
                            OverviewScreen.instance.route()
                        )
                        if (flagged) {
                            rootRoutes.add(WalletScreen.instance.route())
                        }
                        // The wallet screen gets the add-payment-method title only when not
                        // flagged; the card update screen picks its title from the arguments;
                        // every other route has no title.
                        val title = if (route == WalletScreen.instance.route()) {
                            if (!flagged) TextResources.fromId(R.string.stripe_add_payment_method) else null
                        } else if (route == CardUpdateScreen.instance.route()) {
                            val bundle = current.arguments.toBundle()
                            // Boolean.parseBoolean is true only for "true" in any case, so a
                            // missing bundle, missing key or other text means no billing update.
                            val billingUpdate = if (bundle == null || !java.lang.Boolean.parseBoolean(bundle.getString("is_billing_update_flow"))) {
                                null
                            } else {
                                BillingUpdate(bundle.getString("billing_update_cvc"))
                            }
                            if (billingUpdate != null) {
                                TextResources.fromId(R.string.stripe_link_confirm_payment_title)
                            } else {
                                TextResources.fromId(R.string.stripe_link_update_card_title)
                            }
                        } else {
                            null
                        }
                        // For example, with settings disabled, a current route equal to the wallet
                        // route gives onRootScreen false.
                        val onRootScreen = route in rootRoutes
                        // The fourth field, which case 15 sets from a Boolean, is reset to false
                        // on every navigation change.
                        if (stateFlow.compareAndSet(old, LinkUiState(onRootScreen, previousRoute != null, title, false))) break
                    }
                }
                return Unit
            }
            12 -> {
                value as LinkOutcome
                (this.receiver as LinkViewModel).finish(value)
                return Unit
            }
            13 -> {
                value as LinkScreenEvent
                val receiver = this.receiver as LinkViewModel
                // Dismiss finishes with the current account update taken from accountHolder;
                // logout and dismiss are the only accepted events, and any other throws.
                if (value == DismissEvent.instance) {
                    val update = AccountUpdates.fromHolder(receiver.accountHolder)
                    receiver.finish(Finished(update))
                } else {
                    if (value != LogoutEvent.instance) {
                        throw UnreachableStateException(0)
                    }
                    // The logout task is only started, not awaited: finish runs right after, with
                    // a logged-out reason and status.
                    Jobs.launch(DetachedScope.instance, null, LogoutTask(receiver, null), 3)
                    val reason = FinishReason.LoggedOut
                    val account = AccountChanged(null, AccountStatus.LoggedOut)
                    receiver.finish(Finished(reason, account))
                }
                return Unit
            }
            14 -> {
                value as Throwable
                (this.receiver as LinkViewModel).onError(value)
                return Unit
            }
            15 -> {
                val busy = value as Boolean
                val stateFlow = (this.receiver as LinkViewModel).screenState
                while (true) {
                    val old = stateFlow.value
                    val state = old as LinkUiState
                    // Only the fourth field is replaced; the other three are copied from the
                    // current state, retrying if another writer raced.
                    if (stateFlow.compareAndSet(old, LinkUiState(state.onRootScreen, state.canGoBack, state.title, busy))) break
                }
                return Unit
            }
            16 -> {
                value as LaunchRequest
                val receiver = this.receiver as LauncherViewModel
                // Cases 16 and 17 both clear key_has_launched in saved state before starting their
                // task in the view model scope.
                receiver.savedState.set("key_has_launched", false)
                Jobs.launch(receiver.viewModelScope, null, RequestTask(value, receiver, null), 3)
                return Unit
            }
            17 -> {
                value as LaunchResult
                val receiver = this.receiver as LauncherViewModel
                receiver.savedState.set("key_has_launched", false)
                Jobs.launch(receiver.viewModelScope, null, ResultTask(value, receiver, null), 3)
                return Unit
            }
            18 -> {
                value as Throwable?
                (this.receiver as CancellableJob).cancelWith(value)
                return Unit
            }
            19 -> {
                value as Boolean
                val receiver = this.receiver as FocusTracker
                // touched becomes true on the first focus callback, whether focus was gained or
                // lost, and never returns to false.
                if (!receiver.touched) {
                    receiver.touched = true
                }
                receiver.focused.setState(null, value)
                return Unit
            }
            20 -> {
                value as String
                val receiver = this.receiver as CodeCollector
                // Chunks accumulate until the buffer holds exactly six characters. For example,
                // "12" then "3456" reaches six, is reported and cleared; "12345" then "67" gives
                // seven, which never equals six, so nothing is reported.
                receiver.buffer = Texts.concat(receiver.buffer, value)
                // A complete code has six characters.
                if (receiver.buffer.length == 6) {
                    receiver.onComplete(0, receiver.buffer)
                    receiver.buffer = ""
                }
                return Unit
            }
            21 -> {
                value as String
                (this.receiver as CodeInputController).onInput(value)
                return Unit
            }
            22 -> {
                value as String
                (this.receiver as CodeInputController).onInput(value)
                return Unit
            }
            23 -> {
                value as DialogAction
                (this.receiver as DialogController).onAction(value)
                return Unit
            }
            24 -> {
                value as SheetUiEvent?
                (this.receiver as EventRelay).sink.post(value)
                return Unit
            }
            25 -> {
                value as LinkOutcome
                val receiver = this.receiver as LinkFlowHandler
                // The account update is applied first: AccountChanged updates the holder, NoChange
                // or null leaves it, and any other kind throws.
                val update = value.accountUpdate()
                val holder = receiver.accountHolder
                if (update != null) {
                    if (update is AccountChanged) {
                        holder.update(update)
                    } else if (update != NoChange.instance) {
                        throw UnreachableStateException(0)
                    }
                }
                // Finished emits nothing here; Failed completes with its error; MethodChosen emits
                // a selection result; MethodObtained completes with an IllegalStateException; any
                // other outcome throws.
                if (value !is Finished) {
                    if (value is Failed) {
                        receiver.complete(Failures.of(value.error))
                    } else if (value is MethodChosen) {
                        val results = receiver.results
                        // The account is read back from the holder's store after the update above,
                        // so a change carried by this same outcome is included.
                        val account = (holder.store.flow as StateCell).value as AccountChanged?
                        val chosen = ChosenMethod(null, value.method, value.options, 1)
                        // The methods list is obtained by invoking the args state's methods
                        // function at emit time.
                        val methods = receiver.args.state.methods.invoke()
                        results.tryEmit(LinkSelectionResult(chosen, account, methods))
                    } else {
                        if (value !is MethodObtained) {
                            throw UnreachableStateException(0)
                        }
                        receiver.complete(Failures.of(IllegalStateException("PaymentMethodObtained is not expected from authentication only Link flows")))
                    }
                }
                return Unit
            }
            26 -> {
                value as PaymentOutcome?
                (this.receiver as SheetController).onOutcome(value)
                return Unit
            }
            27 -> {
                value as ConfirmationEvent
                val receiver = this.receiver as ConfirmationViewModel
                // Cases 27 and 28 are identical: each event starts its own ConfirmationTask in the
                // view model scope.
                Jobs.launch(receiver.viewModelScope, null, ConfirmationTask(receiver, value, null), 3)
                return Unit
            }
            28 -> {
                value as ConfirmationEvent
                val receiver = this.receiver as ConfirmationViewModel
                Jobs.launch(receiver.viewModelScope, null, ConfirmationTask(receiver, value, null), 3)
                return Unit
            }
            else -> {
                value as CardInput?
                val receiver = this.receiver as CardScreenViewModel
                val store = receiver.paramsStore
                // Params are built only for non-null input, using the "card" key and the store's
                // options.
                val params = if (value != null) CardParamsFactory.create(value, "card", store.options) else null
                // The raw input is saved under "card" even when it is null, so clearing the input
                // also clears what is stored.
                store.save(value, "card")
                while (true) {
                    val stateFlow = receiver.state
                    val current = stateFlow.value
                    // The button is enabled exactly when params are non-null; the retry loop
                    // rebuilds the state copy until compareAndSet succeeds.
                    val buttonState = if (params != null) ButtonState.Enabled else ButtonState.Disabled
                    if (stateFlow.compareAndSet(current, CardScreenState.copyOf(current as CardScreenState, buttonState, false, params, null, 90))) break
                }
                return Unit
            }
        }
    }
}
