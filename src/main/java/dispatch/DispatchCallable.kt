/*
 * Packs many small deferred actions into one Thunk: invoke picks a branch by kind, casts arg1 and
 * arg2 to the types that branch needs, and either returns a helper's result or performs a side
 * effect and returns UnitValue.INSTANCE. Pairing a kind with the wrong argument types fails only
 * when invoke runs, as a ClassCastException. Most branches are single forwarding calls. The larger
 * ones open a localized help page, walk a packed set, look up payment-sheet handlers reflectively
 * and finish a checkout sheet, and the last of these runs for any kind not listed.
 */
package dispatch

import reflection.DelegatedProperty

import elements.ElementLaunchers
import elements.BankAccountElement

import patterns.TextPattern

import flows.ObservableState

import events.UiEvent

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import checkout.SheetCallback
import checkout.PurchaseOrigin
import checkout.SheetModel
import checkout.SheetOrientation
import checkout.CompactSheetModel

import com.braze.Braze
import com.braze.enums.Channel
import com.braze.models.i_2
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.requests.f_2
import com.braze.storage.p_2
import com.braze.storage.v_2
import com.braze.support.BrazeImageUtils
import com.braze.support.IntentUtils
import com.braze.support.WebContentUtils
import com.braze.triggers.actions.g_2
import com.braze.ui.actions.UriAction
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.braze.ui.support.ViewUtils
import com.stripe.android.paymentsheet.PaymentSheetNextActionHandlers

import analytics.AnalyticsRecorder

import launch.ResultLauncher

import java.io.File
import java.net.URL
import java.util.Locale

import blocks.BlockSelection
import blocks.BlockContent

import kotlin.jvm.internal.Ref

import screens.EmbeddedScreen

import core.UnitValue

import collect.EmptyMap

import collections.ObjectSet

import runtime.InputConnectionHandler
import locales.LocaleCollection
import reporting.FailureReports
import reporting.ReportedError
import reporting.ReporterFactory
import app.paymentsheet.ResultWrapper
import settings.SettingsProvider
import text.StringBuilderUtils
import links.LinkOpener
import parsing.ParsedValue
import functions.Thunk

/** Thunk that runs one of several small tasks, chosen by [kind], on [arg1] and [arg2]. */
class DispatchCallable(val kind: Int, val arg1: Any?, val arg2: Any?) : Thunk<Any?> {

    /**
     * Ignores context and selects kind 19, which launches with the launcher and value.
     */
    constructor(context: Context, launcher: ResultLauncher, value: String) : this(19, launcher, value)

    override fun invoke(): Any? {
        val unit = UnitValue.INSTANCE
        when (kind) {
            // Kinds 0 through 17 only cast both arguments and return whatever the named static
            // helper returns; they add no logic of their own.
            0 -> { val first = arg1; val second = arg2; return com.braze.requests.framework.queue.c_2.a(first as f_2, second as com.braze.requests.framework.h_2) }
            1 -> { val first = arg1; val second = arg2; return p_2.a(first as LinkedHashSet<Any>, second as Set<Any>) }
            2 -> { val first = arg1; val second = arg2; return p_2.a(first as Ref.ObjectRef<*>, second as p_2) }
            3 -> { val first = arg1; val second = arg2; return v_2.a(first as v_2, second as i_2) }
            4 -> { val first = arg1; val second = arg2; return v_2.a(first as v_2, second as Set<Any>) }
            5 -> { val first = arg1; val second = arg2; return BrazeImageUtils.b(first as Uri, second as BitmapFactory.Options) }
            6 -> { val first = arg1; val second = arg2; return BrazeImageUtils.t(first as URL, second as BitmapFactory.Options) }
            7 -> { val first = arg1; val second = arg2; return BrazeImageUtils.j(first as String, second as Exception) }
            8 -> { val first = arg1; val second = arg2; return IntentUtils.b(first as ComponentName, second as Intent) }
            9 -> { val first = arg1; val second = arg2; return WebContentUtils.j(first as File, second as String) }
            10 -> { val first = arg1; val second = arg2; return com.braze.support.delegates.a_2.a(first, second as DelegatedProperty) }
            11 -> { val first = arg1; val second = arg2; return g_2.a(first as g_2, second as com.braze.triggers.events.b_2) }
            12 -> { val first = arg1; val second = arg2; return com.braze.triggers.managers.a_2.a(first as com.braze.triggers.actions.a_2, second as String) }
            13 -> { val first = arg1; val second = arg2; return com.braze.triggers.managers.b_2.a(first as String, second as Map<*, *>) }
            14 -> { val first = arg1; val second = arg2; return com.braze.triggers.managers.f_2.a(first as com.braze.triggers.events.b_2, second as Ref.ObjectRef<*>) }
            15 -> { val first = arg1; val second = arg2; return UriAction.g(first as Uri, second as Bundle) }
            16 -> { val first = arg1; val second = arg2; return BrazeActionParser.j(first as Channel, second as Uri) }
            17 -> { val first = arg1; val second = arg2; return StepData.e(first as ParsedValue, second as StepData) }
            18 -> {
                // arg1 is only cast, never read, so this branch uses just the context, yet a
                // non-matching arg1 still throws.
                arg1 as BankAccountElement
                val context = arg2 as Context
                // Only the first locale of the current collection decides which page opens.
                val appLocale = LocaleCollection.Companion.current().locales.get(0)
                val language = appLocale.platformLocale.getLanguage()
                val locale = Locale.ROOT
                // Root-locale case mapping keeps the tag independent of the device's default
                // locale; language "EN" with country "us" gives "en_US".
                val lowerLanguage = language.lowercase(locale)
                val upperCountry = appLocale.platformLocale.getCountry().uppercase(locale)
                val localeTag = StringBuilderUtils.concat(lowerLanguage, "_", upperCountry)
                // The tag fills the single %s of the template, and the resulting URI is opened
                // with a VIEW intent; startActivity throws ActivityNotFoundException if nothing
                // handles it.
                val uri = Uri.parse(String.format("https://static.afterpay.com/modal/%s.html", localeTag))
                val intent = Intent("android.intent.action.VIEW", uri)
                context.startActivity(intent)
                return unit
            }
            19 -> { val first = arg1; val second = arg2; ElementLaunchers.launch(first as ResultLauncher, second as String); return unit }
            20 -> { val pattern = arg1 as TextPattern; val text = arg2 as CharSequence; return pattern.evaluate(text) }
            21 -> { val context = arg1 as Context; val value = arg2 as String; LinkOpener.open(context, value); return unit }
            22 -> {
                val set = arg1 as ObjectSet<*>
                val elements = set.elements
                val metadata = set.metadata
                // Each metadata Long covers eight slots. The last group scanned is size - 2, so
                // with size 3 groups 0 and 1 are visited and the final word is never scanned.
                val lastGroup = metadata.size - 2
                // Walk the metadata groups and hand every occupied slot to the handler.
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // The group is scanned only when the masked word differs from the
                        // constant; otherwise all its slots are passed over.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Eight slots for every group before lastGroup and seven for
                            // lastGroup. With lastGroup 1, group 0 gives a difference of -1, whose
                            // inverse is 0, and the shift yields 0. At group 1 the difference is
                            // 0, whose inverse is -1, and the shift yields 1.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // The low byte of the shifted word describes the current slot. A
                                // value below 128 marks it as holding an element at index group *
                                // 8 + slot, so group 1, slot 2 is element 10.
                                if ((word and 0xffL) < 128L) {
                                    val element = elements[(group shl 3) + slot]
                                    val handler = arg2 as InputConnectionHandler
                                    handler.handle(element)
                                }
                                word = word shr 8
                            }
                            // A shortened count only occurs at lastGroup, so the walk ends after
                            // scanning it; if lastGroup fails the mask test, the equality check
                            // below ends the walk instead.
                            if (slotCount != 8) {
                                return unit
                            }
                        }
                        if (group == lastGroup) {
                            return unit
                        }
                        group++
                    }
                }
                // Metadata of size 0 or 1 makes lastGroup negative, so nothing is visited.
                return unit
            }
            23 -> {
                val settings = arg1 as SettingsProvider
                val enabled = settings.paymentSheetEnabled
                // The empty map is returned whenever the payment sheet is disabled or the lookup
                // fails.
                var handlers: Map<*, *> = EmptyMap.INSTANCE
                if (enabled) {
                    try {
                        // Read the handler map from the singleton reflectively.
                        val instance = PaymentSheetNextActionHandlers.javaClass.getDeclaredField("INSTANCE").get(null)
                        val result = instance.javaClass.getDeclaredMethod("get").invoke(instance)
                        handlers = result as Map<*, *>
                    } catch (e: Exception) {
                        // arg2 is needed only here, as the Context for the reporter; after
                        // reporting, the empty map is still returned.
                        val reporter = ReporterFactory.create(arg2 as Context)
                        val event = ReportedError.PAYMENT_SHEET_AUTHENTICATORS_NOT_FOUND
                        FailureReports.report(reporter, event, ResultWrapper.wrapException(e), null, 4)
                    }
                }
                return handlers
            }
            24 -> {
                val message = arg1 as IInAppMessageZippedAssetHtml
                val path = arg2 as String
                return BackgroundInAppMessagePreparer.a(message, path)
            }
            25 -> {
                val callback = arg1 as Function1<Any?, Any?>
                val event = arg2 as UiEvent
                // The callback's return value is dropped; this branch always yields Unit.
                callback.invoke(event)
                return unit
            }
            26 -> {
                val braze = arg1 as Braze
                val context = arg2 as Context
                return Braze.a0(braze, context)
            }
            27 -> {
                val view = arg1 as View
                val parent = arg2 as ViewGroup
                return ViewUtils.f(view, parent)
            }
            28 -> {
                val model = arg1 as CompactSheetModel
                // A selection is recorded only when present, but finish runs in every case,
                // including a null selection.
                val current = model.selection.value
                if (current != null) {
                    val recorder = arg2 as AnalyticsRecorder
                    recorder.recordSelection(current)
                }
                model.finish()
                return unit
            }
            else -> {
                val model = arg1 as SheetModel
                val selectionHolder = model.selection
                // The state is read again after recording, and that second reading decides between
                // the buy-now path and completion.
                val value = (selectionHolder.state as ObservableState<*>).value
                val current = value as BlockContent?
                if (current != null) {
                    val recorder = arg2 as AnalyticsRecorder
                    recorder.recordSelection(current)
                }
                val latestValue = (selectionHolder.state as ObservableState<*>).value
                val latest = latestValue as BlockContent?
                if (latest is BlockSelection) {
                    val billing = model.billing.value
                    if (billing != null) {
                        val sessionContext = model.session.context
                        val gate = model.buyNowGate
                        val details = billing.details
                        val method = latest.method
                        // All three conditions must hold: the gate accepts the billing details,
                        // method and session context, the sheet is not horizontal, and the current
                        // back-stack screen is not embedded. In that case proceed takes over and
                        // complete is skipped.
                        if (gate.canProceed(details, method, sessionContext) &&
                            model.args.orientation != SheetOrientation.Horizontal &&
                            model.navigation.backStack.current.invoke() !is EmbeddedScreen
                        ) {
                            val callback = SheetCallback(model, 2)
                            gate.proceed(method, callback)

                            return unit
                        }
                    }
                }
                // Reached when the latest content is null or not a BlockSelection, when billing is
                // null, or when any gate condition fails; completes with origin SheetBottomBuy.
                model.complete(latest, PurchaseOrigin.SheetBottomBuy)
                return unit
            }
        }
    }
}
