/*
 * Wraps many one-argument callbacks in one function object: id picks the branch, call is the
 * receiver, and input is the argument. Each branch casts both to the types it expects. Branches
 * that only cause side effects return Unit; the others return a computed value, such as a new
 * state, a wrapper, a field list, a validation error or a single-entry map. Several branches pair
 * a field identifier with a FieldValue in a one-element map. The address-form branches read and
 * rebuild shared form state: the selected country, the input mode, the user-interaction flag and
 * the observable trailing icons.
 */
package app.payment.callbacks

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.callbacks.AddressFormController
import app.callbacks.AddressFormState
import app.callbacks.ErrorMessage
import app.callbacks.FieldEvent
import app.callbacks.FieldIdentifier
import app.callbacks.FormField
import app.callbacks.FormFieldElement
import app.callbacks.FormFieldState
import app.callbacks.OtpElement
import app.callbacks.RequiredFieldRule
import app.callbacks.SearchIcon
import app.callbacks.SearchState
import app.callbacks.ToggleField
import app.callbacks.UserInteraction
import app.callbacks.ValueUpdate
import billing.BillingStore
import blocks.BlockHost
import capture.CaptureMode
import checkout.CheckoutViewModel
import checkout.PaymentSelectionEvent
import checkoutdata.CheckoutData
import collections.CollectionUtils
import com.braze.BrazeUser
import com.braze.storage.h0_2
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.banners.BannerView
import com.evdatra.loyalty.R
import com.olo.olopay.internal.googlepay.GooglePayLauncherActivity
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import common.HostInfo
import content.BlockContent
import elements.AddressHolder
import elements.ElementHolder
import elements.PrefixElement
import elements.SelectionMapper
import flow.ObservableState
import fonts.FontRequest
import fonts.FontResolver
import forms.FieldValue
import googlepay.GooglePayResult
import handlers.IntHandler
import hosts.HostWrapper
import inject.LazyHolder
import java.util.concurrent.CancellationException
import app.lambda.DispatchingLambda
import launchers.ActivityStarter
import launchers.LauncherOwner
import manage.ManageEvent
import manage.ManageStateHolder
import manage.ManageUiState
import payments.PaymentResult
import providers.DeferredValue
import reducer.StateReducer
import registry.LauncherRegistry
import replay.SessionReplayConfig
import results.PaymentResultHolder
import results.PaymentResultLoader
import runtime.ChangeRecorder
import runtime.RecomposeScheduler
import runtime.ShutdownState
import search.AddressSearch
import sets.ObjectSet
import app.challenge.DispatchingSupplier
import tracking.Tracker
import util.Singletons

/** Single-argument function whose behaviour on [call] is selected by [id]. */
class ActionLambda(
    val call: Any,
    val id: Int,
) : (Any?) -> Any? {

    /**
     * Pairing an id with a call or input of the wrong type throws ClassCastException at the cast,
     * before any side effect in that branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> {
                // A null result is ignored, and the activity is not notified.
                val result = input as GooglePayResult?
                if (result != null) {
                    (call as GooglePayLauncherActivity).l(result)
                }
                return Unit
            }
            1 -> return h0_2.a(call as h0_2, input as String)
            2 -> {
                val value = input as String
                val config = call as SessionReplayConfig
                // Matching uses String equality, so it is case-sensitive. Any other value, such as
                // "Always", leaves captureMode unchanged.
                when (value) {
                    "always" -> config.captureMode = CaptureMode.ALWAYS
                    "never" -> config.captureMode = CaptureMode.NEVER
                    "identifiedOnly" -> config.captureMode = CaptureMode.IDENTIFIED_ONLY
                }
                return Unit
            }
            3 -> return RemoveFromCustomAttributeArrayStep.a(call as StepData, input as BrazeUser)
            4 -> return BannerView.c(call as BannerView, input as Double)
            5 -> {
                (call as BlockHost).blockListener.onBlock(input as BlockContent)
                return Unit
            }
            6 -> {
                val bitmap = input as Bitmap?
                val imageView = call as ImageView
                // A null bitmap hides the view with GONE, so it also stops taking layout space.
                if (bitmap != null) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageBitmap(bitmap)
                } else {
                    imageView.visibility = View.GONE
                }
                return Unit
            }
            7 -> {
                val activity = call as ManageActivity
                // A back event is dropped while the current UI state reports busy.
                if (!(activity.n().stateHolder.current.invoke() as ManageUiState).isBusy()) {
                    activity.n().handleEvent(ManageEvent.BACK)
                }
                return Unit
            }
            // Applies the input reducer to the holder's current value and returns the result
            // without storing it back.
            8 -> return (input as StateReducer).reduce((call as ManageStateHolder).value)
            9 -> return (call as DeferredValue).invoke()
            10 -> {
                // When the activity has no view model, no selection event is sent.
                val viewModel = (call as LinkActivity).c
                if (viewModel != null) {
                    viewModel.handleEvent(
                        PaymentSelectionEvent(SelectionMapper.toResult(viewModel.configuration)))
                }
                return Unit
            }
            11 -> return (call as CheckoutViewModel).stateStore.current().value
            12 -> {
                // Branches 12, 15, 28 and the default all return a one-entry map from a field
                // identifier to its value.
                val entry = input as FieldValue
                val identifier = (call as ElementHolder).identifier
                return Singletons.of(Pair(identifier, entry))
            }
            13 -> {
                val text = input as String
                // The comparison is case-sensitive. Several prefixes can match, for example both
                // "4" and "42" for text "4242", or none can; the choice among matches is left to
                // CollectionUtils.pickOne.
                val matches = (call as PrefixElement).entries
                    .filter { text.startsWith(it.prefix, false) }
                    .map { it.value }
                return CollectionUtils.pickOne(matches) as String?
            }
            14 -> {
                // Only the cast runs here, so an input that is not a PaymentResult throws.
                // Otherwise nothing happens.
                input as PaymentResult
                return Unit
            }
            15 -> {
                val entry = input as FieldValue
                val identifier = (call as AddressHolder).identifier
                return Singletons.of(Pair(identifier, entry))
            }
            16 -> return (call as IntHandler).handle(input as Int)
            17 -> {
                val request = input as FontRequest
                // Resolves a copy whose first constructor argument is null, keeping weight, style,
                // synthesis and cacheKey from the request.
                val baseRequest = FontRequest(
                    null, request.weight, request.style, request.synthesis, request.cacheKey)
                return (call as FontResolver).resolve(baseRequest).value
            }
            18 -> return HostWrapper(input as HostInfo)
            19 -> return PaymentResultHolder(
                input as CheckoutData, PaymentResultLoader(call as BillingStore), null)
            20 -> {
                (call as ChangeRecorder).record(input)
                return Unit
            }
            21 -> {
                val scheduler = call as RecomposeScheduler
                val cause = input as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                // Under stateLock, a live runner job moves the state to ShuttingDown, is
                // cancelled, has its continuation cleared and gets a completion handler. Without a
                // runner job, the close cause is recorded and the state goes straight to ShutDown.
                synchronized(scheduler.stateLock) {
                    val job = scheduler.runnerJob
                    if (job != null) {
                        scheduler.state.updateState(null, ShutdownState.ShuttingDown)
                        job.cancel(cancellation)
                        scheduler.workContinuation = null
                        job.invokeOnCompletion(DispatchingLambda(14, scheduler, cause))
                    } else {
                        scheduler.closeCause = cancellation
                        scheduler.state.updateState(null, ShutdownState.ShutDown)
                    }
                }
                return Unit
            }
            22 -> {
                // Only Tracker inputs get flag 4 set; every input, Tracker or not, is then added
                // to the set.
                if (input is Tracker) {
                    input.setFlag(4)
                }
                (call as ObjectSet).add(input)
                return Unit
            }
            23 -> {
                val host = input as HostInfo
                val launcher = (call as LauncherOwner).launcher
                // The owner's launcher wins when present; otherwise the starter is built from the
                // host.
                return if (launcher != null) ActivityStarter(launcher) else ActivityStarter(host)
            }
            24 -> {
                val host = input as HostInfo
                // Same preference as branch 23, but the launcher comes from the lazily obtained
                // registry.
                val launcher = ((call as LazyHolder).get() as LauncherRegistry).launcher
                return if (launcher != null) HostWrapper(launcher) else HostWrapper(host)
            }
            25 -> {
                val country = input as String?
                val state = call as AddressFormState
                // The country element is updated before the field list is chosen, so its selection
                // matches the fields returned.
                if (country != null) {
                    state.countryElement.controller.selection.select(country)
                }
                val registry = state.fieldRegistry
                // A country missing from the map yields null and then an empty list, so nothing is
                // configured and an empty list is returned. A null country uses the default
                // fields.
                val fields: Iterable<FormField> = (if (country != null) {
                    (registry.fieldsByCountry as LinkedHashMap<*, *>)[country] as List<FormField>?
                } else {
                    registry.defaultFields as ArrayList<FormField>
                }) ?: emptyList()
                for (field in fields) {
                    val inputMode = state.inputMode
                    // Only address-line fields whose controller content is a SearchState get
                    // trailing-icon handling. All other fields just receive the initial values.
                    if (field.identifier() == FieldIdentifier.addressLine) {
                        val searchState = ((field as? FormFieldElement)?.controller as? FormFieldState)
                            ?.content as? SearchState
                        if (searchState != null) {
                            // Show the search icon only where address search is available.
                            val icon = if ((inputMode as? AddressSearch)
                                    ?.isAvailable(country, state.searchConfig) == true
                            ) {
                                SearchIcon(
                                    R.drawable.stripe_ic_search,
                                    R.string.stripe_address_search_content_description,
                                    true,
                                    DispatchingSupplier(inputMode, 6),
                                )
                            } else {
                                // Emitting null clears any icon shown earlier when search is
                                // unavailable for this country.
                                null
                            }
                            (searchState.trailingIcon as ObservableState).emitValue(icon)
                        }
                    }
                    // Initial values are applied to every field in the list, including the address
                    // line.
                    field.applyValues(state.initialValues)
                }
                // The same iterable that was configured is returned to the caller.
                return fields
            }
            26 -> {
                val event = input as FieldEvent
                val controller = call as AddressFormController
                // Snapshots the current field values and keeps only their raw values for
                // comparison.
                val current = controller.fieldValues.current.invoke().toMap()
                val values = current.mapValues { it.value.value }
                // Changed values override current ones, and a null change map leaves them as they
                // are. For example, current country "US" with a change to "CA" gives merged
                // country "CA".
                val merged = values + (event.changedValues() ?: emptyMap())
                // A user interaction sets the flag, and this branch never clears it, so later
                // input-mode resolution keeps seeing true.
                when (event) {
                    is ValueUpdate -> Unit
                    is UserInteraction -> controller.userInteracted = true
                }
                val inputMode = controller.resolveInputMode(merged, controller.userInteracted)
                // The state is rebuilt only when the values or the resolved input mode differ from
                // the current form state, which avoids redundant updates.
                if (values != merged ||
                    inputMode != (controller.formState.current.invoke() as AddressFormState).inputMode
                ) {
                    // The country selection is synced from the merged values before the new state
                    // is built from them.
                    val country = merged[FieldIdentifier.country] as String?
                    if (country != null) {
                        controller.countrySelection.select(country)
                    }
                    val newState = controller.buildState(
                        merged, controller.resolveInputMode(merged, controller.userInteracted))
                    controller.state.updateState(null, newState)
                }
                return Unit
            }
            // An error is returned only for false input on a required rule. True input, or a rule
            // that is not required, gives null.
            27 -> return if (!(input as Boolean) && (call as RequiredFieldRule).required) {
                ErrorMessage(R.string.stripe_field_required, null)
            } else {
                null
            }
            28 -> {
                val checked = input as Boolean
                val identifier = (call as ToggleField).identifier
                // The value text is "true" or "false", and the checked flag itself is the second
                // argument.
                val entry = FieldValue(checked.toString(), checked)
                return Singletons.of(Pair(identifier, entry))
            }
            else -> {
                val code = input as String
                val identifier = (call as OtpElement).identifier
                // The second argument is true only for exactly six characters: "12345" and
                // "1234567" both give false.
                val entry = FieldValue(code, code.length == 6)
                return Singletons.of(Pair(identifier, entry))
            }
        }
    }
}
