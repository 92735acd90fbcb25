/*
 * Routes callbacks from Play services tasks, a component container, Sentry, a web view client,
 * window insets and message listeners to one of many behaviours, chosen by the integer kind, and
 * reads the two captured values first and second as whatever that behaviour needs. Each interface
 * method casts first and second to the types it expects, so a dispatcher must be built with a kind
 * that matches the interface it is called through; a mismatch fails with a ClassCastException at
 * call time. Only the Task, factory and completion methods branch on kind; the others ignore it.
 * Task outcomes are recorded in shared preferences, drive a realtime connection retry loop, or
 * become a MethodChannel.Result success or error.
 */
package plugin.bridge

import analytics.AnalyticsHolder

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Trace
import android.util.Log
import android.view.View

import background.BackgroundComponent

import io.flutter.plugin.common.MethodCall

import io.flutter.plugin.common.MethodChannel

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.RequestDeduplicator
import com.google.firebase.messaging.g_2

import components.DependencyContainer
import components.ExecutorKey
import components.InstanceFactory
import components.Registration

import appinfo.AppInfoEntry

import configerrors.ServerErrorInfo
import configerrors.ThrottledException

import converters.ConverterUtils

import core.AppInfoType
import core.CoreApp

import database.DatabaseErrorMapper
import database.DatabaseFailure

import databaseplugin.PluginDatabaseException

import errors.ExceptionMapper

import events.MessageEvent
import events.MessageListener

import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.android.core.AnrV2Integration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.cache.AndroidEnvelopeCache
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.util.HintUtils

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor

import messaging.MessageData

import remoteconfig.ConfigFetcher
import remoteconfig.ConfigResult
import remoteconfig.FetchMetadataStore
import remoteconfig.RealtimeConfigClient
import remoteconfig.TaskHolder

import results.ResultCallback

import review.ReviewFlowInfo

import sinks.ResultSink

import unnamed.TaskCompletion

import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot

import webview.ClientCallback
import webview.WebViewError

/**
 * Shared implementation of several callback interfaces.
 *
 * [kind] selects the behaviour; [first] and [second] carry the values captured for it.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : OnCompleteListener<Any?>,
    InstanceFactory,
    MessageListener,
    SuccessContinuation<Void?, ConfigResult>,
    Continuation<Any?, Any?>,
    ClientCallback,
    InsetsListener,
    HintUtils.SentryConsumer<Any>,
    Scope.IWithTransaction,
    ScopeCallback {

    /**
     * Kind 26 falls through to the last branch of onComplete, which reads first as the MethodCall
     * and second as the MethodChannel.Result.
     */
    constructor(result: MethodChannel.Result, call: MethodCall) : this(26, call, result)

    /**
     * Ignores kind: first must be the SentryGestureListener and second the IScope, and both are
     * passed to SentryGestureListener.d with the transaction.
     */
    override fun accept(transaction: ITransaction?) {
        SentryGestureListener.d(second as IScope, transaction, first as SentryGestureListener)
    }

    // Stores the activated config as the cached task and hands it on.
    override fun then(result: Void?): Task<ConfigResult> {
        // Reads first as the holder and second as the result; locking the holder keeps the
        // cachedTask write from interleaving with any other block synchronized on the same object.
        val cacheClient = first as TaskHolder
        val container = second as ConfigResult
        synchronized(cacheClient) {
            cacheClient.cachedTask = Tasks.forResult(container)
        }
        // Returns a new completed task that carries the same result, not the one just cached.
        return Tasks.forResult(container)
    }

    /**
     * Ignores kind; the hint must be an AnrV2Integration.AnrV2Hint or the cast throws before
     * AndroidEnvelopeCache.i is reached.
     */
    override fun accept(hint: Any) {
        AndroidEnvelopeCache.i(
            first as AndroidEnvelopeCache,
            second as SentryAndroidOptions,
            hint as AnrV2Integration.AnrV2Hint,
        )
    }

    /**
     * Ignores kind and passes the wrapper in first, the view in second, then the received view and
     * snapshot, to DefaultInAppMessageViewWrapper.m, returning its snapshot.
     */
    override fun onApplyInsets(f0: InsetsSnapshot, view: View): InsetsSnapshot =
        DefaultInAppMessageViewWrapper.m(
            first as DefaultInAppMessageViewWrapper,
            second as View,
            view,
            f0,
        )

    /**
     * Sends each event to two listeners in a fixed order, first then second; if first throws,
     * second is never called.
     */
    override fun handle(b: MessageEvent) {
        (first as MessageListener).handle(b)
        (second as MessageListener).handle(b)
    }

    override fun onResult(url: String?, webViewError: WebViewError?) {
        val map = first as HashMap<String, Any?>
        // Both halves need a non-null url, so url alone decides the outcome: a url that arrives
        // with an error still counts as success.
        if ((webViewError == null && url != null) || (webViewError != null && url != null)) {
            map["success"] = true
            map["url"] = url
        } else {
            map["success"] = false
            // Example: an error whose code is 404 gives errorCode "404"; a null url with no error
            // gives "-1" and the fixed message.
            map["errorCode"] = webViewError?.code?.toString() ?: "-1"
            map["errorMessage"] = if (webViewError != null) webViewError.description else "Error message not defined"
        }
        (second as ResultCallback).deliver(map)
    }

    /**
     * Chooses by kind: 6 records the fetch status, 7 starts a fetch, 8 handles a realtime
     * connection attempt, and any other kind releases a deduplicated request.
     */
    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            6 -> {
                val fetcher = first as ConfigFetcher
                val fetchTime = second as Date
                // On success, stores status -1 together with the captured fetch time; writes go
                // through the metadata lock so they don't interleave with other edits of the same
                // preferences.
                if (task.isSuccessful) {
                    val metadata = fetcher.metadata
                    synchronized(metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    // A throttled failure records status 2 and any other exception records 1; a
                    // failed task with no exception writes nothing, and the fetch time is written
                    // only on success.
                    val ex = task.exception
                    if (ex != null) {
                        if (ex is ThrottledException) {
                            val metadata = fetcher.metadata
                            synchronized(metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = fetcher.metadata
                            synchronized(metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // Returns the task itself, so the continuation passes its outcome, success or
                // failure, through unchanged.
                task
            }
            7 -> {
                // Passes the preceding task, 0L and the captured map to fetch.
                val capturedMap = second as HashMap<String, String>
                (first as ConfigFetcher).fetch(task, 0L, capturedMap)
            }
            8 -> connectRealtime(task)
            else -> {
                // Removes the name's entry from instance.b while holding the instance lock, then
                // passes the task through unchanged.
                val instance = first as RequestDeduplicator
                val name = second as String
                synchronized(instance) {
                    instance.b.remove(name)
                    task
                }
            }
        }

    // Opens the realtime stream on a 200 response; afterwards closes the connection and
    // either reports a non-retryable status or schedules another attempt.
    private fun connectRealtime(task: Task<Any?>): Any? {
        // Reads first as the realtime client and second as the task that produced the connection;
        // both cleanup paths below repeat the same close, flag reset and retry decision.
        val client = first as RealtimeConfigClient
        val pendingConnectionAttempt = second as Task<HttpURLConnection>
        var httpURLConnection: HttpURLConnection? = null
        var httpStatusCode: Int? = null
        try {
            try {
                // A failed connection task is rethrown as an IOException, so it lands in the
                // logging catch below with no status code recorded.
                if (!pendingConnectionAttempt.isSuccessful) {
                    throw IOException(pendingConnectionAttempt.exception)
                }
                synchronized(client) {
                    // connecting stays true until one of the cleanup paths below resets it under
                    // the same lock.
                    client.connecting = true
                }
                val connection = pendingConnectionAttempt.result
                httpURLConnection = connection
                val responseCode = connection.responseCode
                httpStatusCode = responseCode
                // Only a 200 response resets retries to 8, clears the backoff and starts the
                // stream reader; any other code goes straight to cleanup.
                if (responseCode == 200) {
                    synchronized(client) {
                        client.retriesRemaining = 8
                    }
                    client.metadata.setBackoff(0, FetchMetadataStore.NO_BACKOFF)
                    client.createStreamReader(connection).start()
                }
            } catch (e: IOException) {
                // IOExceptions are logged and swallowed, so cleanup then runs just as after a
                // normal return.
                Log.d(
                    "FirebaseRemoteConfig",
                    "Exception connecting to real-time RC backend. Retrying the connection...",
                    e,
                )
            }
        } catch (e: Throwable) {
            // Any other Throwable gets the same cleanup and retry decision as the normal path and
            // is then rethrown, which fails the continuation.
            RealtimeConfigClient.closeConnection(httpURLConnection)
            synchronized(client) {
                client.connecting = false
            }
            val code = httpStatusCode
            // A missing status code, as when the connection task failed, counts as retryable.
            val isRetriable = code == null || RealtimeConfigClient.isStatusCodeRetryable(code)
            if (isRetriable) {
                client.recordFailedAttempt(Date(client.clock.currentTimeMillis()))
            }
            // Example: a non-retryable 403 reports the message parsed from the error stream, while
            // any other non-retryable code such as 500 reports the formatted text containing that
            // code.
            if (code != null && !isRetriable && code != 200) {
                var errMsg =
                    String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        code,
                    )
                if (code == 403) {
                    errMsg = RealtimeConfigClient.parseErrorMessage(httpURLConnection!!.errorStream)
                }
                client.propagateError(ServerErrorInfo(code, errMsg, 0))
            } else {
                // Otherwise another attempt is scheduled before the throwable propagates.
                client.retryConnection()
            }
            throw e
        }
        // Normal path: the connection is closed and connecting is cleared even when a 200 has just
        // started the stream reader.
        RealtimeConfigClient.closeConnection(httpURLConnection)
        synchronized(client) {
            client.connecting = false
        }
        val code = httpStatusCode
        val isRetriable = code == null || RealtimeConfigClient.isStatusCodeRetryable(code)
        if (isRetriable) {
            client.recordFailedAttempt(Date(client.clock.currentTimeMillis()))
        }
        if (code != null && !isRetriable && code != 200) {
            var logErrorMessage =
                String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    code,
                )
            if (code == 403) {
                logErrorMessage = RealtimeConfigClient.parseErrorMessage(httpURLConnection!!.errorStream)
            }
            client.propagateError(ServerErrorInfo(code, logErrorMessage, 0))
            // Once the error is reported, a completed null task is returned and no retry is
            // scheduled.
            return Tasks.forResult(null)
        }
        // Reached for retryable codes, a missing code and 200, so even a started stream is
        // followed by retryConnection.
        client.retryConnection()
        return Tasks.forResult(null)
    }

    /**
     * Builds the component for kind 1 or 4; every other kind delegates to the wrapped
     * registration's factory inside a trace section.
     */
    override fun create(container: DependencyContainer): Any? =
        when (kind) {
            // first and second are the qualifiers of the two executors, passed in that order after
            // the CoreApp.
            1 ->
                BackgroundComponent(
                    container.get(CoreApp::class.java) as CoreApp,
                    container.getQualified(first as ExecutorKey) as Executor,
                    container.getQualified(second as ExecutorKey) as Executor,
                )
            4 -> {
                val context = container.get(Context::class.java) as Context
                // The AppInfoType's own kind picks the value: 0 the target SDK, 1 the minimum SDK,
                // 2 the device form factor, and any other value the installer package.
                val value =
                    when ((second as AppInfoType).kind) {
                        0 -> {
                            // A missing ApplicationInfo yields an empty string instead of failing.
                            val applicationInfo: ApplicationInfo? = context.applicationInfo
                            if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                        }
                        1 -> {
                            val applicationInfo: ApplicationInfo? = context.applicationInfo
                            if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                        }
                        // Features are checked in order, so a device that reports both television
                        // and watch gives "tv"; a device that reports none of the four gives an
                        // empty string.
                        2 ->
                            if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                                "tv"
                            } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                                "watch"
                            } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                                "auto"
                            } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                                "embedded"
                            } else {
                                ""
                            }
                        else -> {
                            val installerPackageName =
                                context.packageManager.getInstallerPackageName(context.packageName)
                            // A null installer name gives an empty string; otherwise the name goes
                            // through FirebaseCommonRegistrar.a.
                            if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                        }
                    }
                // first becomes the entry's key.
                AppInfoEntry(first as String, value)
            }
            else -> {
                val sectionName = first as String
                val registration = second as Registration
                try {
                    // The finally block ends the section even if the factory throws, which keeps
                    // begin and end calls paired on this thread.
                    Trace.beginSection(sectionName)
                    registration.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }

    /**
     * Chooses by kind; first is the owning object or call and second the result channel or
     * payload, and the secondary constructor's kind 26 falls to the final branch.
     */
    override fun onComplete(task: Task<Any?>) {
        val self = first
        val callback = second
        when (kind) {
            0 -> {
                val reviewHandler = self as ReviewHandler
                val completedSuccessfully = task.isSuccessful
                val result = callback as MethodChannel.Result

                if (completedSuccessfully) {
                    Log.i("InAppReviewPlugin", "onComplete: Successfully requested review flow")
                    val reviewInfo = task.result
                    // Stores the review info on the handler and answers true; a failed request
                    // answers false rather than an error.
                    reviewHandler.reviewInfo = reviewInfo as ReviewFlowInfo?
                    result.success(true)
                } else {
                    Log.w("InAppReviewPlugin", "onComplete: Unsuccessfully requested review flow")
                    result.success(false)
                }
            }
            12 -> {
                val dataMessage = self as g_2
                // Calls g_2.a on first with the Intent held in second; the task's outcome is not
                // inspected.
                dataMessage.a(callback as Intent)
            }
            14,
            15,
            17,
            18,
            20,
            21,
            22,
            23,
            -> {
                val taskResult = callback as TaskCompletion
                // These kinds differ from kinds 16 and 19 only in which AnalyticsHolder method
                // receives the task and completion.
                AnalyticsHolder.forwardResult(task, taskResult)
            }
            16,
            19,
            -> {
                val taskResult = callback as TaskCompletion
                AnalyticsHolder.forwardCompletion(task, taskResult)
            }
            24 -> {
                val result = callback as MethodChannel.Result
                if (task.isSuccessful) {
                    result.success(task.result)
                } else {
                    val exception = task.exception
                    val exceptionMessage = exception?.message
                    val errorMap = HashMap<String, String?>()
                    // The code is always "unknown". Example: an exception with message "x" sends
                    // error("firebase_app_check", "x", {code=unknown, message=x}); with no
                    // exception, only the map's message falls back to fixed text.
                    errorMap["code"] = "unknown"
                    if (exception != null) {
                        errorMap["message"] = exception.message
                    } else {
                        errorMap["message"] = "An unknown error has occurred."
                    }
                    result.error("firebase_app_check", exceptionMessage, errorMap)
                }
            }
            25 -> {
                val sink = self as ResultSink
                if (task.isSuccessful) {
                    // The message data in second is converted to a map only on success; a failure
                    // sends the task exception mapped through ExceptionMapper.
                    sink.success(ConverterUtils.toMap(callback as MessageData))
                } else {
                    val error =
                        ExceptionMapper.map(task.exception)
                    sink.error(error)
                }
            }

            else -> {
                // Also reached by the secondary constructor's kind 26, where first is the
                // MethodCall whose method name appears in the log.
                val result = callback as MethodChannel.Result
                if (task.isSuccessful) {
                    result.success(task.result)
                } else {
                    val exception = task.exception
                    // Plugin exceptions pass through unchanged, database failures are converted,
                    // and anything else, including a null exception, is logged and wrapped with
                    // its message.
                    val error =
                        if (exception is PluginDatabaseException) {
                            exception
                        } else if (exception is DatabaseFailure) {
                            PluginDatabaseException.fromDatabaseError(DatabaseErrorMapper.toDatabaseError(exception))
                        } else {
                            Log.e(
                                "firebase_database",
                                "An unknown error occurred handling native method call ${(self as MethodCall).method}",
                                exception,
                            )
                            if (exception == null) {
                                PluginDatabaseException.fromMessage(null)
                            } else {
                                PluginDatabaseException.fromMessage(exception.message)
                            }
                        }
                    // The channel error is built from the code, message and details of whichever
                    // exception was chosen.
                    result.error(error.errorCode, error.errorMessage, error.errorDetails)
                }
            }
        }
    }

    /**
     * Ignores kind; passes the scope, the transaction in second and the listener in first to
     * SentryGestureListener.a.
     */
    override fun run(scope: IScope) {
        SentryGestureListener.a(scope, second as ITransaction, first as SentryGestureListener)
    }
}
