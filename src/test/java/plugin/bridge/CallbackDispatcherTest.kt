/*
 * Tests CallbackDispatcher, one class built from a kind number and targets, which implements
 * task-completion, continuation, factory, consumer and listener callbacks. The cases cover remote
 * config fetches, a realtime config stream, app-info entries, plugin replies, web-view results,
 * messaging, error reporting and in-app message insets. Shared fixtures are the application
 * context, a FetchMetadataStore over the "rc" preferences, and an already completed task.
 * Robolectric supplies the context, the package manager and the cache directory.
 */
package plugin.bridge

import android.content.Context
import android.content.Intent
import android.view.View
import appinfo.AppInfoEntry
import background.BackgroundComponent
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.RequestDeduplicator
import com.google.firebase.messaging.g_2
import components.*
import configerrors.ThrottledException
import core.*
import database.DatabaseFailure
import databaseplugin.PluginDatabaseException
import events.*
import io.flutter.plugin.common.MethodCall
import io.sentry.*
import io.sentry.android.core.*
import io.sentry.android.core.cache.AndroidEnvelopeCache
import io.sentry.android.core.internal.gestures.SentryGestureListener
import messaging.MessageData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.*
import review.ReviewFlowInfo
import sinks.ResultSink
import unnamed.TaskCompletion
import viewcompat.InsetsSnapshot
import webview.WebViewError
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    private val app = RuntimeEnvironment.getApplication()
    private val metadata = FetchMetadataStore(app.getSharedPreferences("rc", 0))
    private val prefs = metadata.preferences
    /**
     * A completed task with a null result, used wherever only completion itself matters.
     */
    private val done = Tasks.forResult<Any?>(null)

    /**
     * A fake connection that answers the given code and serves the same body from both the input
     * and error streams, so tests need not care which stream is read. connect and disconnect do
     * nothing.
     */
    private fun connection(code: Int, body: String) = object : HttpURLConnection(URL("https://example.com")) {
        override fun getResponseCode() = code
        override fun getInputStream() = body.byteInputStream()
        override fun getErrorStream() = body.byteInputStream()
        override fun connect() {}
        override fun disconnect() {}
        override fun usingProxy() = false
    }

    @Test
    fun fetchStatusFollowsTheFetchOutcome() {
        // Kind 6 records the fetch outcome in preferences. A throttled failure stores 2, any other
        // failure stores 1, and success stores -1 together with the construction date as the fetch
        // time.
        val dispatcher = CallbackDispatcher(6, ConfigFetcher(metadata) { Tasks.forResult(it) }, Date(42))
        dispatcher.then(failed<Any?>(ThrottledException("t")))
        assertEquals(2, prefs.getInt("last_fetch_status", 0))
        dispatcher.then(failed<Any?>(IOException()))
        assertEquals(1, prefs.getInt("last_fetch_status", 0))
        dispatcher.then(done)
        assertEquals(-1 to 42L, prefs.getInt("last_fetch_status", 0) to prefs.getLong("last_fetch_time_in_millis", 0))
    }

    @Test
    fun realtimeStreamResetsOnOkBacksOffOnRetryableAndReportsOtherCodes() {
        // With the clock at 0, the stored backoff end time is just the backoff length: 120000 ms
        // after the first failure.
        val client = RealtimeConfigClient(metadata) { 0L }
        val errors = ArrayList<String?>()
        client.errorListeners += { errors += it.message }
        fun connect(attempt: Task<HttpURLConnection>) = CallbackDispatcher(8, client, attempt).then(done)
        client.retriesRemaining = 3
        // A 200 response delivers the body to received and raises the retries from 3 to 7.
        connect(Tasks.forResult(connection(200, "update")))
        assertEquals(listOf("update") to 7, client.received to client.retriesRemaining)
        // A 503 counts as a failed stream: the failure count becomes 1 and a backoff end time is
        // stored.
        connect(Tasks.forResult(connection(503, "")))
        assertEquals(1 to 120000L, prefs.getInt("num_failed_realtime_streams", 0) to prefs.getLong("realtime_backoff_end_time_in_millis", 0))
        // A failed connection task is followed by a 403, whose body reaches the error listeners.
        // By then the failure count is 2, three retries have been scheduled and no connection is
        // in progress.
        connect(failed<HttpURLConnection>(IOException()))
        connect(Tasks.forResult(connection(403, "Forbidden")))
        assertEquals(listOf("Forbidden") to 3, errors to client.scheduledRetries)
        assertEquals(2 to false, prefs.getInt("num_failed_realtime_streams", 0) to client.connecting)
    }

    @Test
    fun appInfoValuesComeFromTheContext() {
        // Kind 4 entries read the context from the container. The watch feature and the installer
        // name are set on the package manager first.
        val container = DependencyContainer().apply { instances[Context::class.java] = app }
        shadowOf(app.packageManager).setSystemFeature("android.hardware.type.watch", true)
        app.packageManager.setInstallerPackageName(app.packageName, "com.x store/y")
        val info = app.applicationInfo
        // Types 0 to 3 yield the target SDK, the min SDK, the device type and the installer.
        // Spaces and slashes in the installer name become underscores.
        assertEquals(listOf("${info.targetSdkVersion}", "${info.minSdkVersion}", "watch", "com.x_store_y"),
            (0..3).map { (CallbackDispatcher(4, "n", AppInfoType(it)).create(container) as AppInfoEntry).value })
    }

    @Test
    fun pluginTaskResultsAndWebViewOutcomes() {
        val replies = Replies()
        val review = ReviewHandler()
        // A review request replies true on success and false on failure, both as success replies.
        CallbackDispatcher(0, review, replies).onComplete(Tasks.forResult(ReviewFlowInfo()))
        CallbackDispatcher(0, review, replies).onComplete(failed(IOException()))
        // Kind 24 turns the failure into an error with code "firebase_app_check" and copies the
        // message into details, under code "unknown".
        CallbackDispatcher(24, null, replies).onComplete(failed(IOException("no")))
        val call = MethodCall("get", null)
        // The replies at indices 3 and 5 both use code "unknown". The database failure at index 4
        // is left out of the list comparison, and only its code, "user-code-exception", is
        // checked.
        CallbackDispatcher(replies, call).onComplete(failed(PluginDatabaseException.fromMessage("m")))
        CallbackDispatcher(replies, call).onComplete(failed(DatabaseFailure("boom")))
        CallbackDispatcher(replies, call).onComplete(failed(IOException("io")))
        assertEquals(listOf(listOf("success", true), listOf("success", false),
            listOf("error", "firebase_app_check", "no", mapOf("code" to "unknown", "message" to "no")),
            listOf("error", "unknown", "m", null), listOf("error", "unknown", "io", null)), replies.all - setOf(replies.all[4]))
        assertEquals("user-code-exception", replies.all[4][1])

        val delivered = ArrayList<Map<String, Any?>>()
        // A URL with an error still counts as success. No URL and no error gives code "-1" with a
        // default message. An error alone passes its code and description through.
        for ((url, error) in listOf("u" to WebViewError(3, "x"), null to null, null to WebViewError(3, "x")))
            CallbackDispatcher(0, HashMap<String, Any?>(), results.ResultCallback { delivered += it }).onResult(url, error)
        assertEquals(listOf(mapOf("success" to true, "url" to "u"),
            mapOf("success" to false, "errorCode" to "-1", "errorMessage" to "Error message not defined"),
            mapOf("success" to false, "errorCode" to "3", "errorMessage" to "x")), delivered)
    }

    @Test
    fun forwardingKindsReachTheirTargets() {
        val holder = TaskHolder()
        val config = ConfigResult(emptyMap())
        // Kind 0 with a task holder caches a task whose result is the config given at
        // construction.
        assertSame(config, CallbackDispatcher(0, holder, config).then(null as Void?).result)
        // Kind 7 returns a task whose result is the map it was built with.
        val fetched = CallbackDispatcher(7, ConfigFetcher(metadata) { Tasks.forResult(it) }, hashMapOf("h" to "v")).then(done) as Task<*>
        val requests = RequestDeduplicator().apply { b["t"] = done }
        // Kind 3 removes the "t" request from the deduplicator once the task completes, leaving it
        // empty.
        CallbackDispatcher(3, requests, "t").then(done)
        val key = ExecutorKey("bg")
        val executor = Executor { it.run() }
        val container = DependencyContainer().apply { instances[CoreApp::class.java] = CoreApp("a"); instances[key] = executor }
        // The registration's factory resolves through kind 1, which looks up the executor stored
        // under the key. The result is the executor itself.
        val made = CallbackDispatcher(2, "s", Registration(object : InstanceFactory {
            override fun create(container: DependencyContainer) = (CallbackDispatcher(1, key, key).create(container) as BackgroundComponent).second
        })).create(container)
        val service = g_2()
        // Kind 12 hands the intent to the service once the task is done, and its action shows up
        // in finished.
        CallbackDispatcher(12, service, Intent("x")).onComplete(done)
        val forwarded = TaskCompletion()
        // Kind 14 copies a successful result into the completion; kind 16 copies a failure.
        CallbackDispatcher(14, null, forwarded).onComplete(Tasks.forResult(5))
        val completed = TaskCompletion()
        CallbackDispatcher(16, null, completed).onComplete(failed(IOException("f")))
        val sunk = ArrayList<Any?>()
        val sink = object : ResultSink {
            override fun success(result: Any?) { sunk += result }
            override fun error(error: Throwable) { sunk += error.message }
        }
        // Kind 25 sends the message id and data map to the sink on success, and the exception
        // message on failure.
        CallbackDispatcher(25, sink, MessageData("m", mapOf())).onComplete(done)
        CallbackDispatcher(25, sink, null).onComplete(failed(IOException("down")))
        assertEquals(listOf(config, mapOf("h" to "v"), 0, executor, "x", 5, "f", mapOf("messageId" to "m", "data" to mapOf<String, String>()), "down"),
            listOf(holder.cachedTask!!.result, fetched.result, requests.b.size, made, service.finished[0].action, forwarded.task.result, completed.task.exception!!.message) + sunk)

        val listener = SentryGestureListener()
        val scope = Scope()
        val transaction = object : ITransaction {}
        // Running with a transaction puts it on the scope. Accepting the listener's own active
        // transaction afterwards clears it from the scope.
        CallbackDispatcher(0, listener, transaction).run(scope)
        assertSame(transaction, scope.transaction)
        listener.activeTransaction = transaction
        CallbackDispatcher(0, listener, scope).accept(transaction as ITransaction?)
        assertNull(scope.transaction)
        // The ANR hint's timestamp is written to last_anr_report in the cache directory set in the
        // options.
        CallbackDispatcher(0, AndroidEnvelopeCache(), SentryAndroidOptions(app.cacheDir.path)).accept(AnrV2Integration.AnrV2Hint(9L) as Any)
        assertEquals("9", File(app.cacheDir, "last_anr_report").readText())

        val wrapper = DefaultInAppMessageViewWrapper()
        val messageView = View(app)
        val insets = InsetsSnapshot(0, 1, 0, 2)
        // The insets pass through unchanged and are recorded against the message view.
        assertSame(insets, CallbackDispatcher(0, wrapper, messageView).onApplyInsets(insets, View(app)))
        assertSame(insets, wrapper.appliedInsets[messageView])
        val heard = ArrayList<String>()
        // Both listeners receive the event, the first before the second.
        CallbackDispatcher(0, MessageListener { heard += "1" }, MessageListener { heard += "2" }).handle(object : MessageEvent {})
        assertEquals(listOf("1", "2"), heard)
    }
}
