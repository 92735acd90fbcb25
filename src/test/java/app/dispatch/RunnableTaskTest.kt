/*
 * Checks RunnableTask, a Runnable whose kind number selects what it does to the object it wraps.
 * Each test sets up one receiver, runs one kind and asserts on the receiver's visible state. Kinds
 * 1, 3, 4, 7, 19, 21 and 22 get their own tests. Kind 23 is shown draining a task queue, and the
 * remaining kinds are checked only for reaching their target.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import capture.CaptureEventType
import capture.ContentCaptureTracker
import cards.PaymentCardBrand
import cards.PaymentCardField
import com.braze.brazeplugin.BrazeBannerView
import com.google.firebase.messaging.BindRequest
import com.olo.olopay.controls.PaymentCardDetailsSingleLineView
import handlers.UiHandler
import holders.ListenerHolder
import io.sentry.android.core.internal.modules.AssetsModulesLoader
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.RootViewsSpy
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import io.sentry.logger.LoggerBatchProcessor
import java.util.concurrent.Executor
import listeners.Listener
import maps.LongIntMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pending.ConfigHolder
import pending.PendingRunnable
import prefs.PreferenceWriter
import queue.TaskQueue
import queued.QueuedTask
import tasks.TaskRunner
import tokens.TokenError
import tokens.TokenErrorType
import work.ActionHolder

@RunWith(RobolectricTestRunner::class)
class RunnableTaskTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun kind1SendsPauseThenStopOnlyWhenNothingIsResumedOrStarted() {
        val owner = ProcessLifecycleOwner().apply { a = 1; b = 0; c = false; d = false }
        owner.f.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // With a nonzero a, kind 1 only moves the lifecycle from RESUMED down to STARTED and
        // leaves d false.
        RunnableTask(owner, 1).run()
        assertEquals(Lifecycle.State.STARTED, owner.f.currentState)
        assertFalse(owner.d)
        owner.a = 0
        // With a at 0 and b at 0, kind 1 continues down to CREATED and sets both c and d.
        RunnableTask(owner, 1).run()
        assertEquals(Lifecycle.State.CREATED, owner.f.currentState)
        assertTrue(owner.c && owner.d)
    }

    @Test
    fun kind3StoresTheQueueWithASeparatorAfterEachEntry() {
        val preferences = context.getSharedPreferences("queue", Context.MODE_PRIVATE)
        val writer = PreferenceWriter(preferences, "topics", ",").apply { queue.add("a"); queue.add("b") }
        // Every entry is followed by the separator, including the last one, so "a" and "b" are
        // stored as "a,b,".
        RunnableTask(writer, 3).run()
        assertEquals("a,b,", preferences.getString("topics", null))
    }

    @Test
    fun kind4FinishesTheBindRequestWithNoResult() {
        val request = BindRequest(Intent("com.google.firebase.MESSAGING_EVENT"))
        // Kind 4 completes the request's task with a null result.
        RunnableTask(request, 4).run()
        assertNull(request.b.task.result)
    }

    @Test
    fun kind7RunsItsTaskOnce() {
        var runs = 0
        val pending = PendingRunnable { runs++ }
        RunnableTask(pending, 7).run()
        // The first run clears pending.task, so the second run finds nothing to do and runs stays
        // at 1.
        RunnableTask(pending, 7).run()
        assertEquals(1, runs)
        assertNull(pending.task)
    }

    @Test
    fun kind19ReportsGoneNodesAsDisappearedAndNewOnesAsAppeared() {
        val view = AndroidComposeView(0f, 0f)
        val tracker = ContentCaptureTracker(view).apply { enabled = true; changeCheckPending = true }
        val root = view.semanticsOwner.a()
        root.children.add(SemanticsNode(1))
        // The snapshot holds ids -1 and 1 to 9, while the tree now holds 1 and 10. The run must
        // therefore report ids 2 to 9 as gone and 10 as new.
        tracker.updateSnapshot(setOf(-1, 1, 2, 3, 4, 5, 6, 7, 8, 9))
        root.children.add(SemanticsNode(10))
        // Afterwards the stored snapshot is -1, 1 and 10, the pending check flag is cleared, and
        // one layout pass has run.
        RunnableTask(tracker, 19).run()
        val events = tracker.sentEvents.groupBy({ it.type }, { it.id })
        assertEquals(listOf(2, 3, 4, 5, 6, 7, 8, 9), events[CaptureEventType.VIEW_DISAPPEAR]!!.sorted())
        assertEquals(listOf(10), events[CaptureEventType.VIEW_APPEAR])
        assertEquals(8, tracker.boundsUpdates.size)
        assertEquals(setOf(-1, 1, 10), tracker.previousRoot)
        assertFalse(tracker.changeCheckPending)
        assertEquals(1, view.layoutPasses)
    }

    @Test
    fun kind21SendsEachListenerItsOwnTimeoutError() {
        val errors = ArrayList<TokenError>()
        val holder = ListenerHolder().apply { repeat(2) { listeners.add(Listener { errors.add(it) }) } }
        // Each listener receives a TOKEN_TIMEOUT error.
        RunnableTask(holder, 21).run()
        assertEquals(listOf(TokenErrorType.TOKEN_TIMEOUT, TokenErrorType.TOKEN_TIMEOUT), errors.map { it.type })
        // The identity check shows a separate TokenError is built for each listener rather than
        // shared.
        assertTrue(errors[0] !== errors[1])
    }

    @Test
    fun kind22ShowsTheCardNumberErrorOnlyForAnUnsupportedBrand() {
        val view = PaymentCardDetailsSingleLineView(context)
        // A fresh view shows no card number error after kind 22.
        RunnableTask(view, 22).run()
        assertFalse(view.p(PaymentCardField.CardNumber).shouldShowError)
        // Once the brand is Unsupported, the same kind turns the card number error on.
        view.cardBrand = PaymentCardBrand.Unsupported
        RunnableTask(view, 22).run()
        assertTrue(view.p(PaymentCardField.CardNumber).shouldShowError)
    }

    @Test
    fun otherKindsDrainTheQueueUntilATaskBecomesActive() {
        val queue = TaskQueue()
        val ran = ArrayList<Int>()
        queue.tasks.add(QueuedTask { ran.add(1) })
        queue.tasks.add(QueuedTask { ran.add(2); queue.activeTask = "busy" })
        queue.tasks.add(QueuedTask { ran.add(3) })
        // Tasks run in order until one sets activeTask. The third task therefore never runs and
        // stays queued.
        RunnableTask(queue, 23).run()
        assertEquals(listOf(1, 2), ran)
        assertEquals(1, queue.tasks.size)
    }

    @Test
    fun forwardingKindsReachTheirTargets() {
        var calls = 0
        // The web view starts GONE so that kind 0 can be seen to make it VISIBLE.
        val webView = WebView(context).apply { visibility = android.view.View.GONE }
        val banner = BrazeBannerView(context)
        RunnableTask(webView, 0).run()
        RunnableTask(TaskRunner { calls++ }, 2).run()
        RunnableTask(banner, 5).run()
        RunnableTask(ConfigHolder { calls++ }, 8).run()
        RunnableTask(functions.Action { calls++ }, 9).run()
        RunnableTask(functions.Action { calls++ }, 10).run()
        val handler = UiHandler()
        RunnableTask(handler, 11).run()
        RunnableTask(actions.Callback { calls++ }, 12).run()
        val platformViews = io.flutter.plugin.platform.m()
        RunnableTask(platformViews, 13).run()
        val loader = AssetsModulesLoader()
        RunnableTask(loader, 14).run()
        val replay = ReplayIntegration()
        RunnableTask(replay, 15).run()
        val spy = RootViewsSpy()
        RunnableTask(spy, 16).run()
        val pixelCopy = PixelCopyStrategy().apply { screenshot = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888) }
        RunnableTask(pixelCopy, 17).run()
        val logger = LoggerBatchProcessor().apply { queue.add("line") }
        RunnableTask(logger, 18).run()
        // The executor runs the action inline on the calling thread, so the count is final when
        // run returns.
        RunnableTask(ActionHolder(Executor { it.run() }) { calls++ }, 20).run()

        // Six increments come from kinds 2, 8, 9, 10, 12 and 20; the other kinds are checked
        // through their receivers' state.
        assertEquals(6, calls)
        assertEquals(android.view.View.VISIBLE, webView.visibility)
        assertTrue(banner.isLayoutRequested)
        assertTrue(handler.hasMessages(1))
        assertFalse(platformViews.visible)
        assertEquals(1, loader.loads)
        assertFalse(replay.recording)
        assertTrue(spy.installed)
        assertNull(pixelCopy.screenshot)
        assertEquals(listOf("line"), logger.sent)
    }
}
