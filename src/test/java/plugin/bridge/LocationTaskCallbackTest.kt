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
    override fun notImplemented() { all += listOf("notImplemented") }
}

fun <T> failed(exception: Exception): Task<T> = TaskCompletionSource<T>().apply { setException(exception) }.task

@RunWith(RobolectricTestRunner::class)
class LocationTaskCallbackTest {
    @Test
    fun remoteConfigFailuresMapToTheirCodesWithForbiddenFromTheCause() {
        val replies = Replies()
        val callback = LocationTaskCallback(replies, 8)
        callback.onComplete(failed(ThrottledException("t")))
        callback.onComplete(failed(InternalFetchException("i")))
        callback.onComplete(failed(ServerErrorInfo(403, "denied", 0, Exception("403 Forbidden"))))
        callback.onComplete(failed(IllegalStateException("x")))
        assertEquals(listOf(
            listOf("error", "firebase_remote_config", "t", mapOf("code" to "throttled", "message" to "frequency of requests exceeds throttled limits")),
            listOf("error", "firebase_remote_config", "i", mapOf("code" to "internal", "message" to "internal remote config fetch error")),
            listOf("error", "firebase_remote_config", "denied", mapOf("code" to "forbidden", "message" to "denied")),
            listOf("error", "firebase_remote_config", "x", mapOf("code" to "unknown", "message" to "unknown remote config error")),
        ), replies.all)
    }

    @Test
    fun signInTaskReportsTheApiStatusCodeOrMinusOne() {
        val replies = Replies()
        val callback = LocationTaskCallback(replies, 3)
        callback.onComplete(Tasks.forResult("account"))
        callback.onComplete(failed(ApiException(12501, "cancelled")))
        callback.onComplete(failed(IllegalStateException("x")))
        assertEquals(listOf(listOf("success", "account"), listOf("error", "12501", "12501: cancelled", null)), replies.all.take(2))
        assertEquals("-1", replies.all[2][1])
    }

    @Test
    fun positionsErrorsAndTheOtherTaskKindsAnswerTheResult() {
        val replies = Replies()
        val location = Location("gps").apply { latitude = 45.5; longitude = -122.6; time = 7; accuracy = 3f }
        LocationTaskCallback(replies, 1).onLocation(location)
        LocationTaskCallback(replies, 1).onError(4)
        LocationTaskCallback(replies, 0).onComplete(failed(IllegalStateException("x")))
        LocationTaskCallback(replies, 7).onComplete(failed(IllegalStateException("boom")))
        LocationTaskCallback(replies, 7).onComplete(Tasks.forResult(true))
        assertEquals(listOf(
            listOf("success", mapOf("latitude" to 45.5, "longitude" to -122.6, "timestamp" to 7L, "is_mocked" to false, "accuracy" to 3.0)),
            listOf("error", "PERMISSION_DENIED", "User denied permissions to access the device's location.", null),
            listOf("success", null),
            listOf("error", "firebase_crashlytics", "boom", null),
            listOf("success", true),
        ), replies.all)
    }
}
