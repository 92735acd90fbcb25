/*
 * Tests that LocationTaskCallback turns a location, an error code or a completed task into one
 * MethodChannel reply. The int passed with the result chooses how the reply is built. Replies
 * keeps every reply in call order, so a test can compare the whole sequence. failed builds a task
 * that has already completed with the given exception.
 */
package plugin.bridge

import android.location.Location
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import configerrors.InternalFetchException
import configerrors.ServerErrorInfo
import configerrors.ThrottledException
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Records each reply as a list: "success" and the value, or "error", code, message and details. */
class Replies : MethodChannel.Result {
    val all = ArrayList<List<Any?>>()
    override fun success(result: Any?) { all += listOf("success", result) }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { all += listOf("error", errorCode, errorMessage, errorDetails) }
    override fun notImplemented() {}
}

/**
 * The source is failed before its task is returned, so onComplete sees a finished, failed task at
 * once and never waits.
 */
fun <T> failed(exception: Exception): Task<T> = TaskCompletionSource<T>().apply { setException(exception) }.task

@RunWith(RobolectricTestRunner::class)
class LocationTaskCallbackTest {
    @Test
    fun remoteConfigFailuresMapToTheirCodesWithForbiddenFromTheCause() {
        val replies = Replies()
        // ServerErrorInfo holds a 403 whose cause reads "Forbidden". Its expected code is
        // "forbidden" while its message stays "s", so the code comes from the cause and the
        // message from the exception itself. A plain Exception falls through to "unknown".
        for (e in listOf(ThrottledException("t"), InternalFetchException("i"), ServerErrorInfo(403, "s", 0, Exception("Forbidden")), Exception("x")))
            LocationTaskCallback(replies, 8).onComplete(failed(e))
        // Index 3 of an error reply is its details, a map whose "code" entry holds the mapped
        // code.
        assertEquals(listOf("throttled", "internal", "forbidden", "unknown"), replies.all.map { (it[3] as Map<*, *>)["code"] })
        assertEquals(listOf("t", "i", "s", "x"), replies.all.map { it[2] })
    }

    @Test
    fun positionsErrorsAndTaskResultsAnswerTheResult() {
        val replies = Replies()
        val location = Location("gps").apply { latitude = 45.5; longitude = -122.6; time = 7; accuracy = 3f }
        LocationTaskCallback(replies, 1).onLocation(location)
        LocationTaskCallback(replies, 1).onError(4)
        // With 0, a failed task still answers success with null.
        LocationTaskCallback(replies, 0).onComplete(failed(Exception("x")))
        // With 7, a failed task answers an error under a fixed code, with the exception's message
        // and no details.
        LocationTaskCallback(replies, 7).onComplete(failed(Exception("boom")))
        LocationTaskCallback(replies, 3).onComplete(Tasks.forResult("account"))
        // An ApiException's status code becomes the error code as a string, and the message starts
        // with that code and a colon.
        LocationTaskCallback(replies, 3).onComplete(failed(ApiException(12501, "cancelled")))
        LocationTaskCallback(replies, 3).onComplete(failed(Exception("x")))
        assertEquals(listOf(
            listOf("success", mapOf("latitude" to 45.5, "longitude" to -122.6, "timestamp" to 7L, "is_mocked" to false, "accuracy" to 3.0)),
            listOf("error", "PERMISSION_DENIED", "User denied permissions to access the device's location.", null),
            listOf("success", null),
            listOf("error", "firebase_crashlytics", "boom", null),
            listOf("success", "account"),
            listOf("error", "12501", "12501: cancelled", null),
        ), replies.all.take(6))
        // Under 3, a plain exception has no status code, so its error code is "-1".
        assertEquals("-1", replies.all[6][1])
    }
}
