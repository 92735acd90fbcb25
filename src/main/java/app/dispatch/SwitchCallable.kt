/*
 * Bundles many small deferred actions into one Action: invoke() picks a branch by the integer kind
 * and casts the two captured objects to whatever that branch needs. Nothing runs at construction.
 * Work happens only when invoke() is called, and it happens again on every call. Branches range
 * from forwarding an event to a callback, searching a composition slot table and trimming a
 * listener list, to building enum and schema descriptors, inflating an address form and making an
 * HTTPS request. A kind paired with operands of the wrong type fails with a ClassCastException
 * inside invoke(), and any kind not matched falls to the else branch.
 */
package app.dispatch

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.actions.ActionHandler
import app.api.ApiConfig
import app.api.ApiConnection
import app.api.ApiRequest
import app.api.ApiResponse
import app.callbacks.UiEventHandler
import app.collections.CollectionUtils
import app.collections.EmptyCollection
import app.collections.EmptyMap
import app.collections.MapUtils
import app.composable.ComposableBlock
import app.composition.SlotRef
import app.composition.StateHolder
import app.connection.ConnectionConfigurer
import app.content.ActionContent
import app.descriptors.ClassDescriptor
import app.descriptors.ClassKind
import app.descriptors.EnumEntries
import app.diskcache.DiskCacheFactory
import app.entries.ListenerEntry
import app.entries.ListenerHolder
import app.enums.EnumDescriptor
import app.enums.EnumHolder
import app.errors.SchemaException
import app.events.ComposeEvent
import app.functions.Action
import app.googlepay.state.SubscriptionManager
import app.imagecache.DiskCacheHolder
import app.logging.RequestLogger
import app.messages.LinkSignupArguments
import app.messages.MessageConfig
import app.naming.ProcessorUtils
import app.network.NetworkRequestHolder
import app.paymentsheet.PaymentSheetUtils
import app.paymentsheet.ResultUtils
import app.polling.PollingState
import app.polling.PollingStatus
import app.polling.PollingViewModel
import app.processing.ProcessorContext
import app.processing.SuggestedNames
import app.paymentsheet.ResultWrapper
import app.runtime.BooleanState
import app.runtime.SlotGroups
import app.runtime.ValueHolder
import app.services.ServiceFactory
import app.shipping.ShippingViews
import app.sinks.EventSink
import app.slots.SlotCollector
import app.theme.ThemeEvent
import app.views.ViewFinder
import com.braze.images.DefaultBrazeImageLoader
import com.braze.models.Banner
import com.evdatra.loyalty.R
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText
import org.json.JSONArray
import java.io.File
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * All three fields are final, so an instance runs the same branch against the same two objects
 * every time it is invoked.
 */
class SwitchCallable(
    @JvmField
    val kind: Int, // discriminant

    @JvmField
    val first: Any?,  // captured object

    @JvmField
    val second: Any?   // another captured object
) : Action {

    /**
     * Always selects kind 3, so invoke() will trim the holder's entries at entry; flag plays no
     * part in the result.
     */
    constructor(holder: ListenerHolder, entry: ListenerEntry, flag: Boolean) : this(3, holder, entry)

    /**
     * Branches run for side effects return Unit; the others return the value their branch builds
     * or delegates for, which may be null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Forwards the captured event to the captured callback; kind 4 does the same for a
            // ThemeEvent.
            0 -> {
                first as Function1<ComposeEvent, Unit>
                second as ComposeEvent
                first.invoke(second)
                Unit
            }
            // Casts both operands to Ref.ObjectRef and hands them to a helper, whose result
            // becomes the return value.
            1 -> {
                com.braze.communication.dust.h_2.a(
                    first as kotlin.jvm.internal.Ref.ObjectRef<*>,
                    second as kotlin.jvm.internal.Ref.ObjectRef<*>
                )
            }
            // Locates the first group node or data slot holding second, then collects from that
            // position and adds the composition's pending values. It returns the empty collection
            // when the composition is inactive or no match exists.
            2 -> {
                val composition = (first as StateHolder).state
                var result: Collection<Any?> = EmptyCollection
                if (composition.active) {
                    val slotTable = composition.slotTable
                    val reader = slotTable.openReader()
                    var found: SlotRef? = null
                    try {
                        var group = 0
                        // Linear scan: each group is tested as a node first, then slot by slot,
                        // and the labelled break stops both loops at the first hit.
                        search@ while (group < slotTable.groupsCount) {
                            if (reader.isNode(group)) {
                                val node = reader.node(group)
                                // Identity comparison, directly or through a ValueHolder wrapper,
                                // so an equal but distinct object does not match.
                                if (node === second || (node as? ValueHolder)?.value === second) {
                                    found = SlotRef(group, null)
                                    break@search
                                }
                            }
                            val groups = reader.groups
                            val start = SlotGroups.dataIndex(groups, group)
                            val next = group + 1
                            // groups are laid out five ints each
                            val count = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - start
                            for (slotIndex in 0 until count) {
                                val slot = reader.slot(group, slotIndex)
                                if (slot === second || (slot as? ValueHolder)?.value === second) {
                                    found = SlotRef(group, slotIndex)
                                    break@search
                                }
                            }
                            group = next
                        }
                    } finally {
                        // Closing in finally releases the reader whether the scan breaks early,
                        // finishes, or throws.
                        reader.close()
                    }
                    val ref = found
                    if (ref != null) {
                        val group = ref.index
                        val slot = ref.slot
                        // Checked again before a second reader is opened; if the composition is no
                        // longer active, result stays empty but pending values are still appended.
                        if (composition.active) {
                            val slotReader = slotTable.openReader()
                            try {
                                result = SlotCollector.collect(slotReader, group, slot)
                            } finally {
                                slotReader.close()
                            }
                        }
                        // Pending values are added only when a match was found, so a miss yields
                        // just the empty collection.
                        result = CollectionUtils.plus(result, composition.pendingValues())
                    }
                }
                result
            }
            // Under the holder's lock, replaces the entry list with the elements before the first
            // one equal to second. If second is first in the list the result is empty; if it is
            // absent, every entry is kept.
            3 -> {
                first as ListenerHolder
                second as ListenerEntry
                synchronized(first.lock) {
                    val entries = first.entries
                    // keep the entries that come before the given one
                    val remaining = ArrayList<Any?>()
                    for (entry in entries.value as Iterable<*>) {
                        if (entry == second) {
                            break
                        }
                        remaining.add(entry)
                    }
                    // A new list is written back through updateState rather than the old one being
                    // edited in place.
                    entries.updateState(null, remaining)
                }
                Unit
            }
            4 -> {
                first as Function1<ThemeEvent, Unit>
                second as ThemeEvent
                first.invoke(second)
                Unit
            }
            // Opens a disk cache in the "stripe_image_cache" folder under the context's cache
            // directory; an IOException is logged and null is returned.
            5 -> {
                first as DiskCacheHolder
                second as Context
                try {
                    val path = second.cacheDir.path
                    DiskCacheFactory.open(File(path + File.separator + "stripe_image_cache"))
                } catch (e: IOException) {
                    Log.e("stripe_image_disk_cache", "error opening cache", e)
                    null
                }
            }
            // Calls update on the manager with the entry and false, returning Unit.
            6 -> {
                first as SubscriptionManager
                second as ListenerEntry
                first.update(second, false)
                Unit
            }
            // Delegates the class and set to a helper and returns its result.
            7 -> {
                first as Class<*>
                second as HashSet<*>
                com.braze.events.b_2.a(first, second)
            }
            // second is emitted as-is without a cast, so null passes straight through to the sink.
            8 -> {
                first as EventSink
                first.emit(second)
                Unit
            }
            // Returns the holder's descriptor when one is set. Otherwise it builds one named by
            // second, sized to the enum constants, and adds each constant's name in array order
            // with false. The built descriptor is only returned to the caller.
            9 -> {
                first as EnumHolder<*>
                var descriptor = first.descriptor as EnumDescriptor?
                if (descriptor == null) {
                    val values = first.values as Array<Enum<*>>
                    descriptor = EnumDescriptor(second as String, values.size)
                    for (value in values) {
                        descriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }
            // Builds a service named by first with the shared EnumEntries instance, no class
            // descriptors and a UiEventHandler wrapping second.
            10 -> {
                first as String
                second as EnumHolder<*>
                ServiceFactory.build(
                    first,
                    EnumEntries.INSTANCE,
                    emptyArray<ClassDescriptor>(),
                    UiEventHandler(second, 22)
                )
            }
            // Forwards the map entry and URI to a static image-loader helper; kind 12 does the
            // same with a key string and loader.
            11 -> {
                first as Map.Entry<*, *>
                second as Uri
                DefaultBrazeImageLoader.d(first, second)
            }
            12 -> {
                first as String
                second as DefaultBrazeImageLoader
                DefaultBrazeImageLoader.b(first, second)
            }
            // Wraps the captured action in content and a composable block, then passes the block
            // to the first callback.
            13 -> {
                second as Action
                val content = ActionContent(second, 6)
                val block = ComposableBlock(true, -1604931859, content)
                (first as Function1<ComposableBlock, Unit>).invoke(block)
                Unit
            }
            // Copies the config fields positionally, with the handler inserted as the fourth
            // argument; reordering the constructor parameters would silently misplace values of
            // matching types.
            14 -> {
                first as MessageConfig
                second as ActionHandler
                LinkSignupArguments(
                    first.enabled,
                    first.meta,
                    first.style,
                    second,
                    first.collapsed,
                    first.editable,
                    first.required,
                    first.label,
                    first.hint,
                    first.message,
                    first.content,
                    first.formState,
                    first.placeholder,
                    first.confirmation,
                    first.expanded,
                    first.visible,
                    first.formContext,
                    first.caption,
                    first.checked
                )
            }
            // Runs first and then second; if first throws, second never runs.
            15 -> {
                first as Action
                second as Action
                first.invoke()
                second.invoke()
                Unit
            }
            // Inflates the address layout into the widget, then binds fifteen required child views
            // into ShippingViews; any missing view aborts with a NullPointerException.
            16 -> {
                val inflater = LayoutInflater.from(first as Context)
                val widget = second as ShippingInfoWidget
                inflater.inflate(R.layout.stripe_address_widget, widget)
                // The cast to T is unchecked, so a view of the wrong type surfaces only where it
                // is later used.
                fun <T : View> ShippingInfoWidget.bindRequiredViewById(id: Int): T {
                    val view = ViewFinder.findChildView(this, id) as T?
                    if (view != null) {
                        return view
                    } else {
                        // The resource name is put in the message so the missing ID can be read in
                        // the crash.
                        val r = resources.getResourceName(id)
                        throw NullPointerException("Missing required view with ID: $r")
                    }
                }
                ShippingViews(
                    widget,
                    widget.bindRequiredViewById<CountryTextInputLayout>(R.id.country_autocomplete_aaw),
                    widget.bindRequiredViewById<StripeEditText>(R.id.et_address_line_one_aaw),
                    widget.bindRequiredViewById<StripeEditText>(R.id.et_address_line_two_aaw),
                    widget.bindRequiredViewById<StripeEditText>(R.id.et_city_aaw),
                    widget.bindRequiredViewById<StripeEditText>(R.id.et_name_aaw),
                    widget.bindRequiredViewById<StripeEditText>(R.id.et_phone_number_aaw),
                    widget.bindRequiredViewById<StripeEditText>(R.id.et_postal_code_aaw),
                    widget.bindRequiredViewById<StripeEditText>(R.id.et_state_aaw),
                    widget.bindRequiredViewById<TextInputLayout>(R.id.tl_address_line1_aaw),
                    widget.bindRequiredViewById<TextInputLayout>(R.id.tl_address_line2_aaw),
                    widget.bindRequiredViewById<TextInputLayout>(R.id.tl_city_aaw),
                    widget.bindRequiredViewById<TextInputLayout>(R.id.tl_name_aaw),
                    widget.bindRequiredViewById<TextInputLayout>(R.id.tl_phone_number_aaw),
                    widget.bindRequiredViewById<TextInputLayout>(R.id.tl_postal_code_aaw),
                    widget.bindRequiredViewById<TextInputLayout>(R.id.tl_state_aaw)
                )
            }
            // Maps each suggested name to the index of the child that declares it, after
            // validating the descriptor against the context. The map is empty when no child has a
            // usable SuggestedNames annotation.
            17 -> {
                val childrenNames = LinkedHashMap<String, Int>()
                second as ProcessorContext
                val options = second.options
                first as ClassDescriptor
                ProcessorUtils.validate(first, second)
                val numChildren = first.elementCount()
                for (childIndex in 0 until numChildren) {
                    val annotations = first.annotationsAt(childIndex)
                    val suggestions = ArrayList<SuggestedNames>()
                    for (annotation in annotations) {
                        if (annotation is SuggestedNames) {
                            suggestions.add(annotation)
                        }
                    }
                    // Only the value singleOrNull returns for this child's SuggestedNames list is
                    // used; null skips the child.
                    val suggested = CollectionUtils.singleOrNull(suggestions) as SuggestedNames?
                    if (suggested != null) {
                        val names = suggested.names()
                        if (names != null) {
                            for (name in names) {
                                val descriptionOfThing = if (first.kind() == ClassKind.ENUM) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name already taken throws, whether the earlier use came from
                                // another child or the same one. Example: if child 0 and child 2
                                // both suggest "id", child 2's pass throws, naming both children.
                                if (childrenNames.containsKey(name)) {
                                    throw SchemaException(
                                        "The suggested name '$name' for $descriptionOfThing ${first.nameAt(childIndex)} is already one of " +
                                                "the names for $descriptionOfThing ${first.nameAt((MapUtils.getValue(name, childrenNames) as Number).toInt())} in $first"
                                    )
                                }
                                childrenNames[name] = childIndex
                            }
                        }
                    }
                }
                // EmptyMap is returned instead of an empty LinkedHashMap; otherwise the map keeps
                // insertion order.
                if (childrenNames.isEmpty()) EmptyMap else childrenNames
            }
            // Kinds 18 through 25 and 28 only cast their operands and forward them to helper
            // functions, returning whatever those return.
            18 -> {
                com.braze.managers.g_2.a(first as String, second as View)
            }
            19 -> {
                com.braze.managers.g_2.a(first as com.braze.managers.d_2, second as String)
            }
            20 -> {
                com.braze.managers.h_2.a(first as String, second as Banner)
            }
            21 -> {
                com.braze.managers.h_2.a(first as com.braze.managers.h_2, second as List<*>)
            }
            22 -> {
                com.braze.managers.i_2.a(first as com.braze.managers.i_2, second as String)
            }
            23 -> {
                com.braze.managers.s0_2.a(first as com.braze.events.internal.t, second as com.braze.managers.o0_2)
            }
            24 -> {
                com.braze.managers.y_2.a(first as String, second as com.braze.managers.y_2)
            }
            25 -> {
                com.braze.models.g_2.a(first, second as JSONArray)
            }
            // Only a Failed polling status triggers refresh() on the PollingViewModel held by
            // first; every other status does nothing.
            26 -> {
                first as PollingActivity
                second as BooleanState
                val pollingState = (second.value as PollingState).status
                if (pollingState == PollingStatus.Failed) {
                    val viewModel = first.e.value as PollingViewModel
                    viewModel.refresh()
                }
                Unit
            }
            // Opens an HTTPS connection to the request URL, configures it, executes it and logs
            // the response. The URL must open as an HttpsURLConnection, or the cast throws.
            27 -> {
                val holder = first as NetworkRequestHolder
                holder.config as ApiConfig
                val request = second as ApiRequest
                val configurer = ConnectionConfigurer(13)
                val connection = URL(request.url()).openConnection() as HttpsURLConnection
                configurer.invoke(connection, request)
                val apiConnection = ApiConnection(connection)
                val requestUrl = request.url()
                val logger = holder.logger as RequestLogger
                // Catching Throwable turns any execute failure into a failure result, which the
                // check below logs and rethrows.
                val result: Any? = try {
                    val apiResponse = apiConnection.execute()
                    logger.debug(apiResponse.toString())
                    apiResponse
                } catch (e: Throwable) {
                    ResultUtils.failure(e)
                }
                val error = ResultWrapper.exceptionOrNull(result)
                if (error != null) {
                    logger.error("Exception while making Stripe API request", error)
                    var thrown: Throwable = error
                    if (error is IOException) {
                        // Only IOExceptions are converted, with the request URL attached; any
                        // other error is rethrown unchanged.
                        thrown = PaymentSheetUtils.toApiException(error, requestUrl)
                    }
                    throw thrown
                }
                // Reached only on success, where the result is the ApiResponse itself.
                result as ApiResponse
            }
            28 -> {
                com.braze.models.outgoing.event.a_2.b(first as String, second as com.braze.enums.h_2)
            }
            else -> {
                com.braze.models.outgoing.event.a_2.b(first as String, second as Array<String>)
            }
        }
    }
}
