/*
 * Gathers many small deferred tasks under one Thunk: invoke switches on kind, casts target to the
 * type that branch expects, and returns a built object, a looked-up value, a helper's result or
 * UnitValue.INSTANCE. The branches share no state; each uses only target and what it reaches from
 * it. Most forward to a single helper or property. A few do more: they inflate views and check
 * that a required child exists, expand a route template, resume a frame-clock awaiter under a
 * lock, or assemble a card-metadata repository. Any kind outside 0 to 28 reads a StoredValue.
 */
package dispatch

import wallet.LauncherFactory
import app.payment.callbacks.PaymentsClientProvider

import serialization.JsonSerializerHolder
import serializers.SerializerSource

import host.HostComponent

import accountform.AccountFormModel

import challengehost.ChallengeHost

import navigation.FlowCoordinator
import navigation.Route
import navigation.ScreenNavigator

import routes.CheckoutViewModel
import routes.RouteFormatter
import routes.RouteTemplate

import arguments.NamedArgument

import elements.FieldGroup

import runtime.ConnectionStatus
import runtime.ShutdownState

import store.KeyedStore

import flows.ObservableState

import android.content.Context
import android.content.pm.ResolveInfo
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

import checkout.ExternalBlockState
import checkout.PrimaryBlockState
import checkout.SecondaryBlockState

import com.braze.enums.CardKey
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.requests.m
import com.braze.storage.e0_2
import com.braze.storage.p_2
import com.braze.storage.t
import com.braze.triggers.actions.h_2
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.ContentCardsFragment
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.evdatra.loyalty.R
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.olo.olopay.internal.googlepay.GooglePayLauncherActivity
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.ui.core.cardscan.CardScanActivity

import java.io.File
import java.util.concurrent.CancellationException

import blocks.BlockContent
import blocks.ExternalBlock
import blocks.PrimaryBlock
import blocks.SecondaryBlock

import values.SourceValue
import values.StoredValue

import org.json.JSONArray

import api.ApiOptions
import api.RequestBuilder

import core.UnitValue
import core.FailedResult
import core.ResultUtils

import collect.IterableUtils
import collect.MapUtils

import network.AnalyticsFactory
import network.ApiRepository

import sheets.SheetController
import viewlookup.ViewLookup
import challenge.ChallengeSubmitViews
import walletrepo.WalletClientSource
import walletrepo.WalletRepository
import cardscan.CardScanViews
import sources.ValueSource
import coroutines.AwaiterImpl
import metadata.CardMetadataModule
import metadata.CardMetadataRepository
import metadata.MetadataCounter
import metadata.MetadataSource
import metadata.RemoteMetadataSource
import keyconfig.ConfigStore
import keyconfig.PublishableKeyConfig
import requests.KeySupplier
import fallback.FallbackSource
import display.DisplayState
import app.paymentsheet.ResultWrapper

import functions.Thunk

/** Thunk that runs one of several small tasks, chosen by [kind], on [target]. */
class TaskCallable(val target: Any?, val kind: Int) : Thunk<Any?> {

    /**
     * Ignores delay and selects kind 29, so invoke takes the else branch with value as target.
     */
    constructor(value: SourceValue, delay: Long) : this(value as Any?, 29)

    override fun invoke(): Any? {
        val unit = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                // Single-call kinds like this add nothing beyond the cast of target.
                return com.braze.requests.framework.queue.d_2.a(target as m)
            }
            1 -> {
                val activity = target as GooglePayLauncherActivity
                val launcherArgs = activity.c
                val applicationContext = activity.applicationContext
                val walletSettings = activity.c.settings
                // The provider is built from the application context, not from the activity
                // itself.
                val clientProvider = PaymentsClientProvider(applicationContext, walletSettings)
                return LauncherFactory(launcherArgs, clientProvider)
            }
            2 -> {
                return com.braze.requests.util.b_2.a(target as com.braze.requests.util.b_2)
            }
            3 -> {
                return e0_2.a(target as e0_2)
            }
            4 -> {
                return p_2.a(true, target as CardKey)
            }
            5 -> {
                return t.a(target as Map.Entry<*, *>)
            }
            6 -> {
                val source = target as SerializerSource
                return JsonSerializerHolder(source)
            }
            7 -> {
                (target as HostComponent).dependency!!
                return null
            }
            8 -> {
                return com.braze.triggers.actions.f_2.a(target as com.braze.triggers.actions.f_2)
            }
            9 -> {
                return com.braze.triggers.managers.a_2.a(target as Array<File>)
            }
            10 -> {
                return com.braze.triggers.managers.f_2.e(target as h_2)
            }
            11 -> {
                return com.braze.triggers.utils.c_2.b(target as JSONArray)
            }
            12 -> {
                return BrazeWebViewClient.f(target as BrazeWebViewClient)
            }
            13 -> {
                return UriAction.d(target as ResolveInfo)
            }
            14 -> {
                val controller = target as SheetController
                val value = (controller.viewModel.selection.state as ObservableState<*>).value as BlockContent?
                var state: Any? = null
                if (value is PrimaryBlock) {
                    state = PrimaryBlockState(value)
                } else if (value is SecondaryBlock) {
                    state = SecondaryBlockState(value)
                } else if (value is ExternalBlock) {
                    state = ExternalBlockState(value)
                }
                return state
            }
            15 -> {
                val recorder = (target as AccountFormModel).analytics
                // Records the fixed type string and returns Unit.
                recorder.recordType("us_bank_account")
                return unit
            }
            16 -> {
                // Inflated with no parent, so the root stays detached; it must be a FrameLayout,
                // or the cast below throws.
                val view = (target as ChallengeHost).layoutInflater
                    .inflate(R.layout.stripe_challenge_submit_dialog, null, false)
                val indicator = ViewLookup.findChild(view, R.id.progress_bar) as CircularProgressIndicator?
                if (indicator == null) {
                    val message = "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.progress_bar)
                    throw NullPointerException(message)
                }
                val layout = view as FrameLayout
                return ChallengeSubmitViews(layout, indicator)
            }
            17 -> {
                val source = target as WalletClientSource
                // The client is created for the source's environment and wrapped in a new
                // repository on every call.
                val client: PaymentsClient = source.clientFactory.create(source.environment)
                return WalletRepository(client)
            }
            18 -> {
                // The provider's navigator is fetched on each run and sent to the initial route.
                val navigator = (target as FlowCoordinator).navigatorProvider.get() as ScreenNavigator
                navigator.navigate(Route.INITIAL)
                return unit
            }
            19 -> {
                val view = (target as CardScanActivity).layoutInflater
                    .inflate(R.layout.stripe_activity_card_scan, null, false)
                // The fragment container is looked up only to prove it exists; CardScanViews keeps
                // just the root.
                if (ViewLookup.findChild(view, R.id.fragment_container) as FragmentContainerView? == null) {
                    val message = "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.fragment_container)
                    throw NullPointerException(message)
                }
                val layout = view as ConstraintLayout
                return CardScanViews(layout)
            }
            20 -> {
                return ContentCardsFragment.r(target as ContentCardsUpdatedEvent)
            }
            21 -> {
                return (target as ValueSource).get()
            }
            22 -> {
                val template = target as RouteTemplate
                val templateArguments: Iterable<NamedArgument> = template.arguments
                // Names keep the order of the template's arguments.
                val names = ArrayList<String>(IterableUtils.sizeOrDefault(templateArguments, 10))
                for (argument in templateArguments) {
                    names.add(argument.name)
                }
                // The map is sized from the name count but never below 16. Arguments id and mode
                // give {id={id}, mode={mode}}, and a repeated name keeps one entry.
                val capacity = MapUtils.capacityFor(IterableUtils.sizeOrDefault(names, 10))
                // Map each argument name to its "{name}" placeholder.
                val placeholders = LinkedHashMap<String, String>(if (capacity < 16) 16 else capacity)
                for (name in names) {
                    placeholders.put(name, "{" + name + "}")
                }
                // The pattern and the name-to-placeholder map go to RouteFormatter.fill, and its
                // result is returned.
                return RouteFormatter.fill(template.pattern, placeholders)
            }
            23 -> {
                return (target as CheckoutViewModel).snapshot()
            }
            24 -> {
                return (target as FieldGroup).controller
            }
            25 -> {
                val recomposer = target as ShutdownState
                // The pending awaiter is taken under the lock before the status check, so on
                // shutdown it is cleared but not resumed.
                val awaiter = synchronized(recomposer.lock) {
                    val pending = recomposer.takeAwaiter()
                    // Any status ordered at or before ShuttingDown counts as shut down and throws
                    // CancellationException with closeCause attached as its cause.
                    if ((recomposer.state.value as ConnectionStatus).compareTo(ConnectionStatus.ShuttingDown) <= 0) {
                        val cause = recomposer.closeCause
                        val error = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        error.initCause(cause)
                        throw error
                    }
                    pending
                }
                // Resuming happens after the lock is released, so the resumed code does not run
                // while recomposer.lock is held; with no pending awaiter, nothing is resumed.
                if (awaiter != null) {
                    (awaiter as AwaiterImpl).resumeWith(unit)
                }
                return unit
            }
            26 -> {
                return DefaultInAppMessageViewWrapper.b(target as DefaultInAppMessageViewWrapper)
            }
            27 -> {
                // One counter is shared by the primary store, the remote source and the
                // repository.
                val counter = MetadataCounter(0)
                val store = KeyedStore(counter)
                val module = target as CardMetadataModule
                val context: Context = module.context
                // Resolve the publishable key, loading the stored configuration when none is cached.
                var publishableKey: Any?
                try {
                    // A cached config skips the preferences read; otherwise the config is loaded
                    // from the stored key and account ID, and it is cached only when a key exists.
                    var config = PublishableKeyConfig.cached
                    if (config == null) {
                        val prefs = ConfigStore(context).prefs
                        val key = prefs.getString("key_publishable_key", null)
                        if (key != null) {
                            val accountId = prefs.getString("key_account_id", null)
                            config = PublishableKeyConfig(key, accountId)
                        } else {
                            config = null
                        }
                        if (config == null) {
                            // A missing key raises this exception, which the catch turns into a
                            // failure value, so publishableKey holds either the key String or a
                            // FailedResult.
                            throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                        }
                        PublishableKeyConfig.cached = config
                    }
                    publishableKey = config.publishableKey
                } catch (e: Throwable) {
                    publishableKey = ResultWrapper.failure(e)
                }
                // The available event carries the key itself; the unavailable event below carries
                // the fixed pk_undefined marker.
                if (publishableKey !is FailedResult) {
                    module.logEvent(PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable, publishableKey as String)
                }
                if (ResultUtils.exceptionOf(publishableKey) != null) {
                    module.logEvent(PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable, "pk_undefined")
                }
                val source: MetadataSource
                // With a key, metadata comes from a remote source built from the key, the module's
                // usage and its tokens; without one, FallbackSource is used and no API repository
                // is built.
                if (ResultUtils.exceptionOf(publishableKey) == null) {
                    val key = publishableKey as String
                    val keySupplier = KeySupplier(key, 19)
                    val usage = module.usage
                    val repository = ApiRepository(context, keySupplier, usage, null, null, null, null, null, null, 65528)
                    val options = ApiOptions(key, null, 6)
                    val builder = RequestBuilder()
                    val tokens = module.tokens
                    val analyticsFactory = AnalyticsFactory(context, key, tokens)
                    source = RemoteMetadataSource(repository, options, counter, builder, analyticsFactory)
                } else {
                    source = FallbackSource(9)
                }
                // The repository gets the counter-backed store, the chosen source, a separately
                // built store and the same shared counter.
                val fallbackStore = KeyedStore(3)
                return CardMetadataRepository(store, source, fallbackStore, counter)
            }
            28 -> {
                return (target as DisplayState).content
            }
            else -> {
                return (target as StoredValue).current
            }
        }
    }
}
