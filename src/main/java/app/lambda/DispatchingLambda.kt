/*
 * Bundles many unrelated one-argument callbacks into one function object, and an integer opcode
 * picks which callback runs. Each callback reads its two captured values from first and second,
 * casts them to the types that opcode expects, and treats the invoke argument as the event
 * payload. The branches cover payment form payloads, session replay draw hooks, search coroutines,
 * PostHog JSON serialization, font resolution and caching, saved payment parsing, focus and toggle
 * state, input command descriptions and several plain forwarding calls. Most branches return
 * UnitValue.INSTANCE; the rest return what they build or what their delegate returns.
 */
@file:Suppress("INVISIBLE_REFERENCE") // PostHogFlagsRequest is internal to the PostHog library

package app.lambda

import android.graphics.Typeface
import android.view.View
import android.view.Window

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import cache.FontCache

import challenge.ChallengeOutcome

import channels.ChannelCloser

import collections.ValueObserver

import com.braze.BrazeUser
import com.braze.brazeplugin.BrazePlugin
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.posthog.internal.PostHogFlagsRequest
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity

import config.ConfigHolder

import core.ResultUtils
import core.UnitValue
import core.ValuePair

import coroutines.CoroutineLauncher
import coroutines.LaunchScope

import draw.DecorDrawListener
import draw.DecorViewRecord

import errors.UnmatchedBranchException

import focus.FocusStatus

import font.AsyncFontLoadCoroutine
import font.AsyncFontLoadRequest
import font.CachedFont
import font.FontCacheEntry
import font.FontCacheKey
import font.FontEntry
import font.FontFamilyList
import font.FontRequestKey
import font.FontRequestState
import font.FontResultSuccess
import font.FontResultTypeface
import font.FontWeightValue
import font.PlatformDefaultFamily
import font.TypefaceFontSource

import format.BuilderEnd

import app.dispatch.FormStateHolder

import handlers.HandlerHolder

import holders.ApiCallHolder

import hosts.HostInfo

import inject.LazyHolder

import input.CodePointDeleteCommand
import input.CommitTextCommand
import input.ComposingRegionCommand
import input.CursorMoveCommand
import input.DeleteAllCommand
import input.EditCommand
import input.FinishComposingTextCommand
import input.SetComposingTextCommand
import input.SurroundingTextDeleteCommand

import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.util.concurrent.CancellationException

import json.JsonDecoder

import kotlin.jvm.internal.Ref

import launch.LauncherRegistry

import layout.PlacementCoordinates

import mapping.EnumMapper

import org.json.JSONArray
import org.json.JSONObject

import overlay.HideRunnable

import parsers.ModelJsonParser

import paymentmethods.PaymentMethodParser

import app.parcel.BillingDetails2

import platform.HostConfig

import posthog.PostHogHolder
import posthog.PostHogListBody
import posthog.PostHogRequestBody

import recollection.PayloadMessage
import recollection.RecollectionData
import recollection.ResponseSender

import replay.DrawCallbackReference
import replay.SessionReplayRecorder

import requests.ActiveRequestHandler
import requests.HostRequestHandler

import runtime.BooleanState
import runtime.ConnectionStatus
import runtime.InputConnectionHandler
import runtime.ShutdownState

import scrolling.ScrollRequester

import search.SearchState
import search.SearchViewModel
import search.StateLoadCoroutine
import search.StateQueryCoroutine
import search.StateRefreshCoroutine
import search.StateSyncCoroutine
import search.StateUpdateCoroutine

import selection.PaymentResultHolder
import selection.SelectedPaymentOption

import serialization.RequestContext

import app.callbacks.ScreenController
import app.callbacks.SettingsHolder
import app.callbacks.SheetCoroutine

import sheet.SavedPaymentData

import strings.BuilderStart

import shoppay.internal.ShopPayTask

import text.StringComparisons
import text.TextCharsets

import threeds.ChallengeCoroutine

import app.paymentsheet.ResultWrapper
import throwables.ThrowableUtils

import toggles.StateHolder
import toggles.ToggleHolder

import transaction.TransactionContext

import viewutils.ViewUtils2

/**
 * The captured values are typed Any? and are cast inside each branch, so a wrong pairing of opcode
 * and captures fails with ClassCastException when invoke runs, not when the object is built.
 */
class DispatchingLambda(
    val opcode: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    /**
     * Dispatch is a plain when on opcode. Opcodes 0 through 28 each have their own branch, and any
     * other value falls into the closing branch at the end.
     */
    override fun invoke(argument: Any?): Any? = when (opcode) {
        0 -> {
            val recollectionData = argument as RecollectionData
            val configHolder = second as ConfigHolder
            val appearance = configHolder.appearance
            val isActive = configHolder.state.isActive()
            val sender = first as ResponseSender
            // A null label is replaced by an empty string. The flag that is sent is the negation
            // of the holder state's isActive, which is read once before sending.
            sender.channel.send(PayloadMessage(recollectionData.label ?: "", recollectionData.billingDetails, appearance, !isActive), null)
            UnitValue.INSTANCE
        }

        1 -> {
            val recorder = first as SessionReplayRecorder
            val window = second as Window
            val view = argument as View
            // Building and registering the listener all sit inside the try. Any Throwable is
            // logged through the PostHog config logger, and the branch still returns Unit instead
            // of rethrowing.
            try {
                val replayConfig = recorder.config
                val postHogConfig = recorder.postHogConfig
                val dateProvider = postHogConfig.dateProvider
                // The callback reference is bound to the recorder's onDrawCallback. It is handed
                // to the listener together with a snapshot task built from the recorder, the view
                // and the window.
                val drawCallback = DrawCallbackReference(0, recorder, SessionReplayRecorder::class.java, "onDrawCallback", "onDrawCallback()V", 0, 0)
                val snapshotTask = ShopPayTask(recorder, view, window, 1)
                val drawListener = DecorDrawListener(view, replayConfig, dateProvider, snapshotTask, drawCallback)
                // The listener is added to the view tree observer only when the view is attached.
                // The record on the next step is stored either way, keyed by the view.
                if (ViewUtils2.isAttached(view)) {
                    view.viewTreeObserver?.addOnDrawListener(drawListener)
                }
                recorder.decorViews.put(view, DecorViewRecord(drawListener))
            } catch (e: Throwable) {
                recorder.postHogConfig.logger.log("Session Replay onDecorViewReady failed: $e.")
            }
            UnitValue.INSTANCE
        }

        2 -> {
            val searchState = argument as SearchState
            val query = first as String
            // The query is checked against the primary query first and against the secondary query
            // only when that fails, so a query equal to both takes the primary path.
            val matchesPrimary = StringComparisons.areEqual(query, searchState.primaryQuery, false)
            val viewModel = second as SearchViewModel
            val mode = viewModel.mode
            val dispatcher = viewModel.dispatcher
            if (matchesPrimary) {
                // The mode's mapped ordinal picks the coroutine. Ordinals 0 and 2 launch on the
                // view model's dispatcher, ordinal 1 passes null, and any other ordinal throws
                // UnmatchedBranchException.
                when (EnumMapper.map(mode).ordinal) {
                    0 -> CoroutineLauncher.launch(viewModel.viewModelScope, dispatcher, StateUpdateCoroutine(viewModel, false, null), 2)
                    1 -> CoroutineLauncher.launch(viewModel.viewModelScope, null, StateQueryCoroutine(viewModel, query, null), 3)
                    2 -> CoroutineLauncher.launch(viewModel.viewModelScope, dispatcher, StateLoadCoroutine(viewModel, false, null), 2)
                    else -> throw UnmatchedBranchException(0)
                }
            } else if (StringComparisons.areEqual(query, searchState.secondaryQuery, false)) {
                // The ordinal mapping is the same as on the primary path, except that the update
                // and load coroutines get true instead of false, and ordinal 1 launches the
                // refresh coroutine without the query.
                when (EnumMapper.map(mode).ordinal) {
                    0 -> CoroutineLauncher.launch(viewModel.viewModelScope, dispatcher, StateUpdateCoroutine(viewModel, true, null), 2)
                    1 -> CoroutineLauncher.launch(viewModel.viewModelScope, null, StateRefreshCoroutine(viewModel, null), 3)
                    2 -> CoroutineLauncher.launch(viewModel.viewModelScope, dispatcher, StateLoadCoroutine(viewModel, true, null), 2)
                    else -> throw UnmatchedBranchException(0)
                }
            } else {
                // A query that matches neither stored query launches the sync coroutine with that
                // query, whatever the mode is.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, StateSyncCoroutine(viewModel, query, null), 3)
            }
            UnitValue.INSTANCE
        }

        3 -> {
            val holder = first as ApiCallHolder
            val deserializer = second as RequestContext
            val body = argument as String
            // Decoding uses the decoder held in the holder's second slot. Any Throwable from it
            // becomes a failure value, so the ResultUtils wrapper is built on both the success
            // path and the failure path.
            ResultUtils(try {
                (holder.second as JsonDecoder).decode(deserializer, body)
            } catch (e: Throwable) { ResultWrapper.failure(e) })
        }

        // Passes the captured string and the nullable Int with the BrazeUser argument, in that
        // order, and returns whatever that call returns.
        4 -> UserJavascriptInterfaceBase.F(first as String, second as Int?, argument as BrazeUser)

        5 -> {
            val stream = argument as OutputStream
            val serializer = (first as PostHogHolder).api.serializer()
            // The writer wraps the caller's stream using the TextCharsets default charset and a
            // buffer of DEFAULT_BUFFER_SIZE characters.
            val writer: Writer = BufferedWriter(OutputStreamWriter(stream, TextCharsets.DEFAULT), DEFAULT_BUFFER_SIZE)
            // The explicit type from PostHogRequestBody tells Gson which declared type to
            // serialize the flags request as.
            serializer.gson.toJson(second as PostHogFlagsRequest, PostHogRequestBody().type, writer)
            // Flushing pushes the buffered characters into the stream. The writer is never closed,
            // so the caller's stream stays open after this branch.
            writer.flush()
            UnitValue.INSTANCE
        }

        6 -> {
            val stream = argument as OutputStream
            val serializer = (first as PostHogHolder).api.serializer()
            val writer: Writer = BufferedWriter(OutputStreamWriter(stream, TextCharsets.DEFAULT), DEFAULT_BUFFER_SIZE)
            // Follows the same path as the flags request branch, but the list is serialized with
            // the type that PostHogListBody supplies.
            serializer.gson.toJson(second as ArrayList<*>, PostHogListBody().type, writer)
            writer.flush()
            UnitValue.INSTANCE
        }

        // Forwards the step data, the raw second capture and the BrazeUser argument, and returns
        // the result of that call unchanged.
        7 -> SetCustomUserAttributeStep.a(first as StepData, second, argument as BrazeUser)

        8 -> {
            // The new value is the negation of the captured BooleanState's current value, and that
            // state is read but not written here. Only the holder's expanded state receives the
            // new value; for example, false becomes true.
            val toggled = !((second as BooleanState).getValue() as Boolean)
            (first as StateHolder).expanded.updateState(null, toggled)
            UnitValue.INSTANCE
        }

        9 -> {
            // Applies the same negation pattern as the previous branch to the toggle holder's
            // enabled state.
            val toggled = !((second as BooleanState).getValue() as Boolean)
            (first as ToggleHolder).enabled.updateState(null, toggled)
            UnitValue.INSTANCE
        }

        10 -> {
            // Resolves a typeface for the request. A font family list goes through weight and
            // style matching, cache lookup and loading. Any other family is handled by the
            // platform fallback block further down.
            val state = first as FontRequestState
            val request = second as FontRequestKey
            // The argument is a callback that is handed on to an asynchronous load request. It is
            // used only when such a request is created.
            @Suppress("UNCHECKED_CAST")
            val onAsyncResult = argument as (Any?) -> Any?
            val fontLoader = state.fontLoader
            val platformLoader = state.platformLoader
            val fallback = state.fallback
            val family = request.fontFamily
            var fontResult: Any?
            if (family !is FontFamilyList) {
                fontResult = null
            } else {
                var candidates: List<Any?> = family.fonts
                val requestedWeight = request.fontWeight
                val style = request.fontStyle
                // An exact match needs both the same weight and the same style. The nearest-weight
                // search below runs only when no exact match exists.
                var matches: List<Any?> = candidates.filter { (it as FontEntry).weight == requestedWeight && it.style == style }
                if (matches.isEmpty()) {
                    // Candidates are narrowed to entries with the requested style when any exist.
                    // Otherwise every font stays a candidate, whatever its style.
                    val sameStyle = candidates.filter { (it as FontEntry).style == style }
                    if (!sameStyle.isEmpty()) {
                        candidates = sameStyle
                    }
                    val belowThreshold = requestedWeight.compareTo(FontWeightValue.LOWER_THRESHOLD)
                    val target = requestedWeight.weight
                    // Pick the nearest available weight: lighter first for thin requests, heavier first for bold ones.
                    if (belowThreshold < 0) {
                        // The scan tracks the heaviest weight below the target and the lightest
                        // weight at or above it; an equal weight sets both and stops the loop. For
                        // example, with target 300 and weights 200 and 500, lower ends as 200 and
                        // higher as 500, and this branch picks 200.
                        var lower: FontWeightValue? = null
                        var higher: FontWeightValue? = null
                        for (font in candidates) {
                            val weight = (font as FontEntry).weight
                            if (weight.weight.compareTo(target) < 0) {
                                if (lower == null || weight.weight.compareTo(lower.weight) > 0) {
                                    lower = weight
                                }
                            } else {
                                if (weight.weight.compareTo(target) <= 0) {
                                    lower = weight
                                    higher = lower
                                    break
                                }
                                if (higher == null || weight.weight.compareTo(higher.weight) < 0) {
                                    higher = weight
                                }
                            }
                        }
                        // The nearest heavier weight is used only when nothing is lighter than the
                        // target. Every entry with the chosen weight is kept, so several styles
                        // can remain when the style filter found nothing.
                        val chosen = lower ?: higher
                        matches = candidates.filter { (it as FontEntry).weight == chosen }
                    } else {
                        val upper = FontWeightValue.UPPER_THRESHOLD
                        if (requestedWeight.compareTo(upper) > 0) {
                            // Requests above the upper threshold use the same scan, but the
                            // heavier side wins. With target 700 and weights 600 and 900 the
                            // choice is 900, and 600 is used only when no weight is at or above
                            // 700.
                            var lower: FontWeightValue? = null
                            var higher: FontWeightValue? = null
                            for (font in candidates) {
                                val weight = (font as FontEntry).weight
                                if (weight.weight.compareTo(target) < 0) {
                                    if (lower == null || weight.weight.compareTo(lower.weight) > 0) {
                                        lower = weight
                                    }
                                } else {
                                    if (weight.weight.compareTo(target) <= 0) {
                                        lower = weight
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || weight.weight.compareTo(higher.weight) < 0) {
                                        higher = weight
                                    }
                                }
                            }
                            val chosen = higher ?: lower
                            matches = candidates.filter { (it as FontEntry).weight == chosen }
                        } else {
                            // For requests from the lower threshold up to the upper threshold,
                            // only weights not above the upper threshold are scanned. The nearest
                            // weight at or above the target is preferred, then the nearest lighter
                            // one.
                            var lower: FontWeightValue? = null
                            var higher: FontWeightValue? = null
                            for (font in candidates) {
                                val weight = (font as FontEntry).weight
                                if (weight.weight.compareTo(upper.weight) <= 0) {
                                    if (weight.weight.compareTo(target) < 0) {
                                        if (lower == null || weight.weight.compareTo(lower.weight) > 0) {
                                            lower = weight
                                        }
                                    } else {
                                        if (weight.weight.compareTo(target) <= 0) {
                                            lower = weight
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || weight.weight.compareTo(higher.weight) < 0) {
                                            higher = weight
                                        }
                                    }
                                }
                            }
                            // If no candidate weight is at or below the upper threshold, chosen
                            // stays null, the filter keeps no entry, and the second scan runs.
                            val chosen = higher ?: lower
                            matches = candidates.filter { (it as FontEntry).weight == chosen }
                            if (matches.isEmpty()) {
                                // The second scan looks only at weights at or above the upper
                                // threshold. It again prefers the nearest weight at or above the
                                // target and falls back to the nearest lighter one.
                                val minimum = FontWeightValue.UPPER_THRESHOLD
                                var lowerAbove: FontWeightValue? = null
                                var higherAbove: FontWeightValue? = null
                                for (font in candidates) {
                                    val weight = (font as FontEntry).weight
                                    if (weight.weight.compareTo(minimum.weight) >= 0) {
                                        if (weight.weight.compareTo(target) < 0) {
                                            if (lowerAbove == null || weight.weight.compareTo(lowerAbove.weight) > 0) {
                                                lowerAbove = weight
                                            }
                                        } else {
                                            if (weight.weight.compareTo(target) <= 0) {
                                                lowerAbove = weight
                                                higherAbove = lowerAbove
                                                break
                                            }
                                            if (higherAbove == null || weight.weight.compareTo(higherAbove.weight) < 0) {
                                                higherAbove = weight
                                            }
                                        }
                                    }
                                }
                                val chosenAbove = higherAbove ?: lowerAbove
                                matches = candidates.filter { (it as FontEntry).weight == chosenAbove }
                            }
                        }
                    }
                }
                // The cache has three parts that work together: the lock in third guards a lookup
                // in first and then in second, and every access to first and second in this branch
                // happens while holding that lock.
                val cache = fontLoader.cache
                val result: ValuePair
                if (matches.size > 0) {
                    // Only the first match is used, so the order of fonts in the family decides
                    // between entries that tie on weight and style.
                    val font = matches[0] as FontEntry
                    val cached = synchronized(cache.third) {
                        val key = FontCacheKey(font)
                        cache.first.get(key) as CachedFont?
                            ?: cache.second.find(key) as CachedFont?
                    }
                    val loaded: Any?
                    if (cached != null) {
                        loaded = cached.value
                    } else {
                        val value: Any? = try {
                            // An Exception from the blocking platform load is replaced by the
                            // fallback's result for the request.
                            platformLoader.loadBlocking(font)
                        } catch (e: Exception) {
                            fallback.invoke(request)
                        }
                        val key = FontCacheKey(font)
                        synchronized(cache.third) {
                            // A null result is recorded through second's store, and a non-null one
                            // through first's put. A fallback typeface obtained after a failed
                            // load is cached under the font's key in the same way as a real load.
                            if (value == null) {
                                cache.second.store(key, CachedFont(null))
                            } else {
                                cache.first.put(key, CachedFont(value))
                            }
                        }
                        loaded = value
                    }
                    // A null from the cache or the loader still ends in the fallback typeface.
                    // Synthesis is then applied using the request's synthesis setting, the chosen
                    // font and the requested weight and style.
                    val typeface = if (loaded == null) fallback.invoke(request) else loaded
                    val synthesized = ViewUtils2.applySynthesis(request.synthesis, typeface, font, request.fontWeight, request.fontStyle)
                    result = ValuePair(null, synthesized)
                } else {
                    // When nothing matched at all, the fallback typeface is used without
                    // synthesis.
                    result = ValuePair(null, fallback.invoke(request))
                }
                val pending = result.first as List<*>?
                val resolved = result.second
                // Without a pending list, the resolved value is wrapped directly. With one, an
                // asynchronous load request carrying the callback, the cache and the platform
                // loader is launched on the font loader's scope and returned wrapped as a success.
                if (pending == null) {
                    fontResult = FontResultTypeface(resolved, true)
                } else {
                    val loadRequest = AsyncFontLoadRequest(pending, resolved, request, fontLoader.cache, onAsyncResult, platformLoader)
                    CoroutineLauncher.launch(fontLoader.scope, null, AsyncFontLoadCoroutine(loadRequest, null), 1)
                    fontResult = FontResultSuccess(loadRequest)
                }
            }
            // This block is reached only for families that are not font lists, because both
            // font-list paths above set fontResult.
            if (fontResult == null) {
                val fallbackFamily = request.fontFamily
                val typefaceResult: FontResultTypeface?
                if (fallbackFamily != null && fallbackFamily !is PlatformDefaultFamily) {
                    typefaceResult = if (fallbackFamily !is TypefaceFontSource) {
                        null
                    } else {
                        FontResultTypeface(fallbackFamily.typefaceHolder.value as Typeface, true)
                    }
                } else {
                    val weight = request.fontWeight
                    val style = request.fontStyle
                    // For a null or platform default family, style 0 with the default weight
                    // returns Typeface.DEFAULT itself. Otherwise a typeface is created from it
                    // with the requested numeric weight, italic when the style equals 1.
                    val typeface = if (style == 0 && weight == FontWeightValue.DEFAULT) Typeface.DEFAULT
                    else Typeface.create(Typeface.DEFAULT, weight.weight, style == 1)
                    typefaceResult = FontResultTypeface(typeface, true)
                }
                if (typefaceResult == null) {
                    throw IllegalStateException("Could not load font")
                }
                fontResult = typefaceResult
            }
            fontResult
        }

        11 -> {
            val fontCache = first as FontCache
            val key = second as FontRequestKey
            val entry = argument as FontCacheEntry
            // Under the cache lock, a cacheable entry is stored under the request key. A
            // non-cacheable entry removes whatever that key held, so the key never keeps an older
            // entry after a non-cacheable result.
            synchronized(fontCache.lock) {
                if (entry.isCacheable()) {
                    fontCache.entries.put(key, entry)
                } else {
                    fontCache.entries.remove(key)
                }
            }
            UnitValue.INSTANCE
        }

        12 -> {
            val billingDetails = argument as BillingDetails2
            val savedData = second as SavedPaymentData
            val parser = first as PaymentMethodParser
            // Parse failures are caught as Exception and logged through the parser's logger, and
            // they produce a null payment method instead of an error.
            val paymentMethod = try {
                ModelJsonParser(28).parse(JSONObject(savedData.paymentMethodJson))
            } catch (e: Exception) {
                parser.logger.error("Failed to parse PaymentMethod", e)
                null
            }
            val selection = if (paymentMethod != null) {
                SelectedPaymentOption(paymentMethod, savedData.displayName, savedData.description, savedData.isDefault)
            } else {
                null
            }
            // The holder is always built with the billing details argument. Its selection is null
            // when parsing failed.
            PaymentResultHolder(billingDetails, null, selection)
        }

        // Forwards the argument to the input connection handler first, then to the optional
        // observer. The observer call is skipped when that capture is null.
        13 -> {
            (first as InputConnectionHandler).observe(argument)
            (second as ValueObserver?)?.onValue(argument)
            UnitValue.INSTANCE
        }

        // Records the shutdown cause and moves the state to ShutDown, and both are set while
        // holding the state lock.
        14 -> {
            val shutdownState = first as ShutdownState
            var cause = second as Throwable?
            var error = argument as Throwable?
            synchronized(shutdownState.stateLock) {
                if (cause != null) {
                    // When both a cause and an error exist, a CancellationException error is
                    // dropped and any other error is attached to the cause as suppressed. With no
                    // cause, the error is ignored and closeCause becomes null.
                    if (error != null) {
                        if (error is CancellationException) {
                            error = null
                        }
                        if (error != null) {
                            ThrowableUtils.addSuppressed(cause, error)
                        }
                    }
                } else {
                    cause = null
                }
                shutdownState.closeCause = cause
                shutdownState.state.updateState(null, ConnectionStatus.ShutDown)
            }
            UnitValue.INSTANCE
        }

        15 -> {
            val command = argument as EditCommand
            // Marks the current command with an arrow.
            val builder = BuilderStart.withPrefix(if ((first as EditCommand?) === command) " > " else "   ")
            val description: String
            // Commit and composing commands are described only by text length and cursor position,
            // so the text itself never appears in the output.
            if (command is CommitTextCommand) {
                val commandText = StringBuilder("CommitTextCommand(text.length=")
                commandText.append(command.annotatedText.text.length)
                commandText.append(", newCursorPosition=")
                description = BuilderEnd.appendAndClose(commandText, command.newCursorPosition, ')')
            } else if (command !is SetComposingTextCommand) {
                // The cursor, delete and region commands rely on their own toString. The two
                // commands without fields use fixed strings.
                description = if (command is CursorMoveCommand) {
                    command.toString()
                } else if (command is SurroundingTextDeleteCommand) {
                    command.toString()
                } else if (command is CodePointDeleteCommand) {
                    command.toString()
                } else if (command is ComposingRegionCommand) {
                    command.toString()
                } else if (command is FinishComposingTextCommand) {
                    "FinishComposingTextCommand()"
                } else if (command is DeleteAllCommand) {
                    "DeleteAllCommand()"
                } else {
                    // Any other subclass is reported by its simple class name, or by a placeholder
                    // when the class is anonymous and has no simple name.
                    val simpleName = command::class.simpleName
                    "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                }
            } else {
                val commandText = StringBuilder("SetComposingTextCommand(text.length=")
                commandText.append(command.annotatedText.text.length)
                commandText.append(", newCursorPosition=")
                description = BuilderEnd.appendAndClose(commandText, command.newCursorPosition, ')')
            }
            // The result is the three-character marker prefix followed by the description.
            builder.append(description).toString()
        }

        // Forwards the manager, the captured string and the in-app message argument, and returns
        // that call's result.
        16 -> BrazeInAppMessageManager.l(first as BrazeInAppMessageManager, second as String, argument as IInAppMessage)

        // Cancels the captured hide runnable on the holder's handler.
        17 -> {
            (first as HandlerHolder).handler.removeCallbacks(second as HideRunnable)
            UnitValue.INSTANCE
        }

        18 -> {
            val challengeOutcome = argument as ChallengeOutcome
            val activity = first as Stripe3ds2TransactionActivity
            // The challenge coroutine runs in the activity's lifecycle scope, so it is cancelled
            // when that lifecycle is destroyed. This branch returns the value of the launch call
            // rather than Unit.
            val lifecycleScope = activity.lifecycleScope
            val transactionContext = second as TransactionContext
            CoroutineLauncher.launch(lifecycleScope, null, ChallengeCoroutine(activity, challengeOutcome, transactionContext, null), 3)
        }

        19 -> {
            val host = argument as HostInfo
            // The registry is fetched from the lazy holder at call time. An existing launcher
            // yields an active handler; otherwise a handler is built from the host argument and
            // the captured host config.
            val launcher = ((first as LazyHolder).get() as LauncherRegistry).launcher
            if (launcher != null) ActiveRequestHandler(launcher)
            else HostRequestHandler(host, second as HostConfig)
        }

        20 -> {
            val coordinates = argument as PlacementCoordinates
            // The flag and the accumulator are Ref objects, so this update is visible to any code
            // holding the same Refs after the callback runs.
            val measured = first as Ref.BooleanRef
            // Adds the height (low 32 bits of the packed size) only once.
            if (!measured.element) {
                (second as Ref.IntRef).element += (coordinates.size() and 0xffffffffL).toInt()
                // Setting the flag makes later placements skip the addition, so repeated placement
                // passes do not add the height again.
                measured.element = true
            }
            UnitValue.INSTANCE
        }

        21 -> {
            // Only gaining focus launches the sheet coroutine with the scroll requester. Losing
            // focus does nothing.
            if ((argument as FocusStatus).isFocused()) {
                val sheetCoroutine = SheetCoroutine(second as ScrollRequester, null)
                CoroutineLauncher.launch(first as LaunchScope, null, sheetCoroutine, 3)
            }
            UnitValue.INSTANCE
        }

        22 -> {
            val focus = argument as FocusStatus
            val focusedState = second as BooleanState
            // The holder is told only when focus differs from the last stored value, and the
            // stored value is updated afterwards either way. For example, a stored false with
            // focused true notifies with true, and a second focused event with true notifies
            // nothing.
            if ((focusedState.getValue() as Boolean) != focus.isFocused()) {
                (first as SettingsHolder).focused.updateState(null, focus.isFocused())
            }
            focusedState.setValue(focus.isFocused())
            UnitValue.INSTANCE
        }

        23 -> {
            // Applies the same negation pattern to the holder's selected state.
            val toggled = !((second as BooleanState).getValue() as Boolean)
            (first as StateHolder).selected.updateState(null, toggled)
            UnitValue.INSTANCE
        }

        24 -> {
            val value = argument as String
            val controller = first as ScreenController
            // The previously selected item's name goes to the callback before the new value is
            // selected. With no prior selection, the callback is skipped.
            val selected = controller.selectedItem()
            if (selected != null) {
                @Suppress("UNCHECKED_CAST")
                (second as (String) -> Any?).invoke(selected.name)
            }
            controller.select(value)
            UnitValue.INSTANCE
        }

        25 -> {
            val focus = argument as FocusStatus
            val focusedState = first as BooleanState
            // Uses the same change-only rule as the earlier focus branch, but the change goes to
            // the screen controller's setFocused.
            if ((focusedState.getValue() as Boolean) != focus.isFocused()) {
                (second as ScreenController).setFocused(focus.isFocused())
            }
            focusedState.setValue(focus.isFocused())
            UnitValue.INSTANCE
        }

        26 -> {
            @Suppress("UNCHECKED_CAST")
            val output = first as MediatorLiveData<Any?>
            // For example, while the flag is still true the first value is set even if it equals
            // the current one. After that, a null arriving over a null, or a value equal to the
            // current one, is dropped.
            val previous = output.value
            val firstTime = second as Ref.BooleanRef
            // Forwards only the first value and values that differ from the current one.
            if (firstTime.element || previous == null && argument != null || previous != null && previous != argument) {
                firstTime.element = false
                output.value = argument
            }
            UnitValue.INSTANCE
        }

        27 -> {
            // Applies the same negation pattern to the form holder's checked state.
            val toggled = !((second as BooleanState).getValue() as Boolean)
            (first as FormStateHolder).checked.updateState(null, toggled)
            UnitValue.INSTANCE
        }

        // Forwards the captured string and JSON array with the BrazeUser argument, and returns
        // that call's result.
        28 -> BrazePlugin.f0(first as String, second as JSONArray, argument as BrazeUser)

        else -> {
            (first as ChannelCloser).close(null)
            // Any opcode without its own branch closes the captured channel with a null cause and
            // then returns Unit.
            UnitValue.INSTANCE
        }
    }
}
