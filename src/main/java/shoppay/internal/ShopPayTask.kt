/*
 * Bundles many unrelated deferred actions into one zero-argument function: up to three stored
 * values plus an optional movable-content reference are fixed at construction, and kind selects,
 * at each call, which branch casts them to the types it needs and runs. Several branches only
 * launch or submit work on a coroutine scope or executor and return Unit at once, without waiting
 * for that work. A stored value of the wrong type for the chosen kind fails with
 * ClassCastException at call time, not at construction.
 */
package shoppay.internal

import address.AddressDetails
import address.AddressResult
import address.AddressViewModel
import address.BoundAction
import address.TextDistance
import analytics.CompletedEvent
import analytics.ReportEventTask
import android.view.View
import android.view.Window
import callbacks.CallbackTask
import changes.ChangeBatch
import changes.KeyedEntries
import com.braze.Braze
import com.braze.configuration.CachedConfigurationProvider
import com.braze.events.IValueCallback
import com.braze.models.inappmessage.InAppMessageBase
import com.stripe.android.shoppay.ShopPayActivity
import common.CoreFunctions
import fields.FieldId
import forms.FieldValue
import grouping.GroupKeyEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import listutil.ListFunctions
import metadata.PaymentMethodMetadata
import navigation.NavigateTask
import navigation.SavedMethodsScreen
import org.json.JSONArray
import org.json.JSONObject
import paymentsheet.CustomerStateHolder
import paymentsheet.MutatorAction
import paymentsheet.PaymentMethodItem
import paymentsheet.PostalAddress
import paymentsheet.ViewModelAction
import replay.CaptureTask
import replay.ScreenRecorder
import repository.ShopPayRepository
import runtime.ComposerCore
import runtime.MovableContentRef
import runtime.ObservableValue
import runtime.SlotAnchor
import runtime.SlotTableReader
import runtime.SlotTableWriter
import app.selmenix.EditPaymentMethod
import savedmethods.SavedMethodsInteractor
import savedmethods.SavedMethodsState
import savedmethods.SelectPaymentMethod
import sheet.PaymentSheetViewModel
import slots.SlotCollectors
import java.util.concurrent.ScheduledExecutorService

class ShopPayTask : () -> Any? {

    val kind: Int
    val target: Any?
    val source: Any?
    val extra: Any?
    val movableContent: MovableContentRef?

    constructor(target: ComposerCore?, source: ChangeBatch?, extra: SlotTableReader?, movableContent: MovableContentRef?) {
        // This constructor always selects kind 2.
        kind = 2
        this.movableContent = movableContent
        this.target = target
        this.source = source
        this.extra = extra
    }

    constructor(target: Any?, source: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.source = source
        this.extra = extra
        // Only the first constructor supplies movableContent, so kind 2 must be built through it;
        // here it stays null and the kind-2 branch would throw at its non-null assertion.
        movableContent = null
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The launched coroutine waits for the repository and then reports
                // ShopPayDismissed to the activity, while this call returns Unit right away.
                val result = ShopPayDismissed
                val scope = target as CoroutineScope
                val repository = source as ShopPayRepository
                val activity = extra as ShopPayActivity
                scope.launch(block = ShopPayCoroutine(repository, activity, result))
                Unit
            }
            1 -> {
                val recorder = target as ScreenRecorder
                val view = source as View
                val window = extra as Window
                // A capture is queued on the recorder's executor only when recording is enabled
                // and the configured SDK name differs from the literal checked here; otherwise
                // nothing happens and Unit is returned.
                if (recorder.isEnabled && recorder.config.sdkName != "posthog-flutter") {
                    (recorder.executor.value as ScheduledExecutorService).submit(CaptureTask(recorder, view, window, 0))
                }
                Unit
            }
            2 -> {
                val changes = source as ChangeBatch
                val reader = extra as SlotTableReader
                val composer = target as ComposerCore
                val writer = composer.changeWriter
                // Taken before the swap so the outer finally can put the writer's own change list
                // back.
                val savedChanges = writer.changes
                // every swapped field is restored in reverse order, even when the guarded block fails
                try {
                    writer.changes = changes
                    val savedReader = composer.reader
                    val savedNodeCounts = composer.nodeCounts
                    val savedUpdates = composer.pendingUpdates
                    // Cleared so the movable content runs with none of the enclosing node counts
                    // or pending updates; the saved values come back in the finally below.
                    composer.nodeCounts = null
                    composer.pendingUpdates = null
                    try {
                        composer.reader = reader
                        val savedRootStart = writer.rootStartPending
                        try {
                            writer.rootStartPending = false
                            // The branch evaluates to whatever invokeMovableContent returns, since
                            // each try is the last expression of the one around it.
                            composer.invokeMovableContent(movableContent!!)
                        } finally {
                            writer.rootStartPending = savedRootStart
                        }
                    } finally {
                        composer.reader = savedReader
                        composer.nodeCounts = savedNodeCounts
                        composer.pendingUpdates = savedUpdates
                    }
                } finally {
                    writer.changes = savedChanges
                }
            }
            3 -> {
                val writer = source as SlotTableWriter
                val anchor = target as SlotAnchor?
                if (anchor != null) {
                    // Moves the writer forward to the anchor's group first; e.g. anchorIndex 12
                    // with currentGroup 5 advances by 7.
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val collected = SlotCollectors.collectEntries(writer, null, writer.currentGroup, null)
                // Only the first collected entry's key matters; with nothing collected the key is
                // null and entriesFor is asked for null.
                val firstEntry = ListFunctions.headOrNull(collected) as GroupKeyEntry?
                val key: Int? = firstEntry?.key
                var entries = (extra as KeyedEntries).entriesFor(key)
                if (key != null && !entries.isEmpty()) {
                    // the leading entry is replaced by one that only carries the key
                    ListFunctions.head(entries) as GroupKeyEntry
                    // The discarded cast above only checks that the head is a GroupKeyEntry.
                    // Example: collected [A, B] with A keyed 7 and entries for 7 of [C, D] give
                    // [A, B, (null, 7), D].
                    val rest = ListFunctions.dropFirst(1, entries)
                    entries = ListFunctions.concat(CoreFunctions.singletonListOf(GroupKeyEntry(null, key)), rest)
                }
                ListFunctions.concat(collected, entries)
            }
            4 -> {
                val braze = source as Braze
                Braze.r0(target as List<*>, braze, extra as IValueCallback<*>)
            }
            5 -> {
                val fieldValues = (source as ObservableValue).value as Map<*, *>?
                val checkboxChecked = (extra as ObservableValue).value as Boolean
                val viewModel = target as AddressViewModel
                // Processing is cleared before any field is read, so it is reset even if a later
                // cast throws.
                viewModel.isProcessing.value = false
                // A null field map or a missing field yields null for that value, so every part of
                // the details may be null.
                val name = (fieldValues?.get(FieldId.Name) as FieldValue?)?.value
                val city = (fieldValues?.get(FieldId.City) as FieldValue?)?.value
                val country = (fieldValues?.get(FieldId.Country) as FieldValue?)?.value
                val line1 = (fieldValues?.get(FieldId.Line1) as FieldValue?)?.value
                val line2 = (fieldValues?.get(FieldId.Line2) as FieldValue?)?.value
                val postalCode = (fieldValues?.get(FieldId.PostalCode) as FieldValue?)?.value
                val state = (fieldValues?.get(FieldId.State) as FieldValue?)?.value
                val address = PostalAddress(city, country, line1, line2, postalCode, state)
                val phone = (fieldValues?.get(FieldId.Phone) as FieldValue?)?.value
                val details = AddressDetails(name, address, phone, checkboxChecked)
                // Analytics run only when a country was entered; the result is delivered either
                // way.
                if (country != null) {
                    // Autocomplete counts as selected when the previously stored address already
                    // had a line1.
                    val autocompleteSelected = viewModel.addressDetails.value?.address?.line1 != null
                    // Missing values on either side compare as empty strings; per-field distances
                    // of 1, 0, 2, 0, 0, 0 add up to 3 in the event.
                    val previous = viewModel.addressDetails.value?.address
                    // total edit distance between the entered address and the previously stored one
                    val editDistance: Int = TextDistance.between(city ?: "", previous?.city ?: "") +
                        TextDistance.between(country, previous?.country ?: "") +
                        TextDistance.between(line1 ?: "", previous?.line1 ?: "") +
                        TextDistance.between(line2 ?: "", previous?.line2 ?: "") +
                        TextDistance.between(postalCode ?: "", previous?.postalCode ?: "") +
                        TextDistance.between(state ?: "", previous?.state ?: "")
                    val reporter = viewModel.eventReporter
                    val event = CompletedEvent(country, autocompleteSelected, editDistance)
                    // The event is reported on a new scope over the reporter's work context, so
                    // the result below is delivered without waiting for it.
                    CoroutineScope(reporter.workContext).launch(block = ReportEventTask(reporter, event))
                }
                val result = AddressResult(details)
                // No result is sent when the host has no onResult callback.
                viewModel.host.onResult?.invoke(result)
                Unit
            }
            6 -> {
                val onFirst = source as Function1<*, *>
                val onSecond = extra as Function1<*, *>
                // The two callbacks run inside a coroutine launched on the target scope; this
                // returns Unit without waiting.
                val task = CallbackTask(onFirst, onSecond)
                (target as CoroutineScope).launch(block = task)
                Unit
            }
            7 -> {
                val payload = extra as JSONObject
                com.braze.communication.e_2.a(
                    target as com.braze.requests.util.c_2,
                    source as HashMap<*, *>,
                    payload
                )
            }
            8 -> {
                val key = source as String
                CachedConfigurationProvider.c(target as com.braze.configuration.d_2, key, extra)
            }
            9 -> {
                // Both flows are read once, here, so the function gets their values at call time
                // and misses later emissions; e.g. values 3 and true are passed as (3, true) and
                // its result is returned.
                val first = (source as StateFlow<*>).value
                val second = (extra as StateFlow<*>).value
                (target as (Any?, Any?) -> Any?).invoke(first, second)
            }
            10 -> {
                val viewModel = target as PaymentSheetViewModel
                val paymentMethodMetadata = source as PaymentMethodMetadata
                val customerStateHolder = extra as CustomerStateHolder
                val mutator = viewModel.savedPaymentMethodMutator
                val toggleEditing = mutator::toggleEditing
                val firstAction = ViewModelAction(viewModel, 4)
                val mutatorAction = MutatorAction(mutator, 1)
                val secondAction = ViewModelAction(viewModel, 5)
                // The interactor is assembled even when navigation below is skipped, in which case
                // it is simply dropped.
                val interactor = SavedMethodsInteractor(
                    customerStateHolder.paymentMethods,
                    paymentMethodMetadata,
                    viewModel.selection,
                    mutator.editing,
                    mutator.canEdit,
                    toggleEditing,
                    mutator.updateAction,
                    firstAction,
                    mutatorAction,
                    secondAction,
                    mutator.canRemove
                )
                val screen = SavedMethodsScreen(interactor)
                val navigator = viewModel.navigator
                val transition = BoundAction(8, navigator, screen)
                // navigation is launched only once per navigator
                if (!navigator.started.getAndSet(true)) {
                    // getAndSet flips the started flag atomically, so of several concurrent calls
                    // only the first to see false launches the navigation.
                    navigator.scope.launch(block = NavigateTask(transition, navigator))
                }
                Unit
            }
            11 -> {
                // The editing flag is read at the moment of the tap, so the same payment method is
                // opened for editing in edit mode and selected otherwise.
                val isEditing = ((target as ObservableValue).value as SavedMethodsState).isEditing
                val interactor = source as SavedMethodsInteractor
                val paymentMethod = extra as PaymentMethodItem
                if (isEditing) {
                    interactor.handleAction(EditPaymentMethod(paymentMethod))
                } else {
                    interactor.handleAction(SelectPaymentMethod(paymentMethod))
                }
                Unit
            }
            // Kinds 12, 13 and the default all call d_2.a on the same target with a string; only
            // the static type of the middle value, JSON array, response or in-app message, decides
            // which overload runs.
            12 -> {
                val events = source as JSONArray
                val text = extra as String
                com.braze.requests.d_2.a(target as com.braze.requests.d_2, events, text)
            }
            13 -> {
                val response = source as com.braze.models.response.c_2
                val text = extra as String
                com.braze.requests.d_2.a(target as com.braze.requests.d_2, response, text)
            }
            else -> com.braze.requests.d_2.a(
                target as com.braze.requests.d_2,
                source as InAppMessageBase,
                extra as String
            )
        }
    }
}
