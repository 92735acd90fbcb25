/*
 * Turns location updates, location errors and completed Play services tasks into replies on one
 * MethodChannel.Result, with kind selecting how a task's outcome is reported. Positions become
 * maps through LocationMapper, error codes become a code and description pair through ErrorCodes,
 * and task failures map to plugin-specific codes or an ApiException status code. A
 * MethodChannel.Result accepts only one reply, so each instance should receive a single callback.
 */
package plugin.bridge

import android.location.Location

import io.flutter.plugin.common.MethodChannel

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import configerrors.InternalFetchException
import configerrors.ServerErrorInfo
import configerrors.ThrottledException

import errorcodes.ErrorCodes

import geolocation.LocationErrorCallback

import location.LocationMapper

import positions.PositionListener

import java.util.HashMap

/**
 * Shared callback that reports locations, errors and task results to [resultCallback];
 * [kind] selects the behaviour.
 */
class LocationTaskCallback(
    @JvmField val resultCallback: MethodChannel.Result,
    @JvmField val kind: Int,
) : OnCompleteListener<Any?>,
    PositionListener,
    LocationErrorCallback {
    /**
     * Every kind reports the code and description derived from the same errorCode, with no
     * details.
     */
    override fun onError(errorCode: Int) {
        when (kind) {
            2 ->
                resultCallback.error(
                    ErrorCodes.toCode(errorCode),
                    ErrorCodes.toDescription(errorCode),
                    null,
                )
            else ->
                resultCallback.error(
                    ErrorCodes.toCode(errorCode),
                    ErrorCodes.toDescription(errorCode),
                    null,
                )
        }
    }

    override fun onLocation(location: Location?) {
        // The location is passed as is, possibly null, and the resulting map is sent as the reply.
        val map = LocationMapper.toMap(location)
        resultCallback.success(map)
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                // Kind 0 answers null whether or not the task succeeded.
                resultCallback.success(null)
            }
            7 -> {
                if (task.isSuccessful) {
                    resultCallback.success(task.result)
                } else {
                    val exception = task.exception
                    // The fixed text is used only when there is no exception; an exception with a
                    // null message sends a null message.
                    val message = if (exception != null) exception.message else "An unknown error occurred"
                    resultCallback.error(
                        "firebase_crashlytics",
                        message,
                        null,
                    )
                }
            }
            8 -> {
                if (task.isSuccessful) {
                    resultCallback.success(task.result)
                } else {
                    val exception = task.exception
                    val exceptionMap = HashMap<String, Any?>()
                    // Example: a ServerErrorInfo whose cause message contains "Forbidden" sends
                    // code "forbidden" with the server message; without such a cause the code
                    // stays "remote-config-server-error".
                    when (exception) {
                        is ThrottledException -> {
                            exceptionMap["code"] = "throttled"
                            exceptionMap["message"] =
                                "frequency of requests exceeds throttled limits"
                        }
                        is InternalFetchException -> {
                            exceptionMap["code"] = "internal"
                            exceptionMap["message"] = "internal remote config fetch error"
                        }
                        is ServerErrorInfo -> {
                            exceptionMap["code"] = "remote-config-server-error"
                            exceptionMap["message"] = exception.message
                            val cause = exception.cause
                            if (cause != null) {
                                val causeMessage = cause.message
                                if (causeMessage != null && causeMessage.contains("Forbidden")) {
                                    exceptionMap["code"] = "forbidden"
                                }
                            }
                        }
                        else -> {
                            exceptionMap["code"] = "unknown"
                            exceptionMap["message"] = "unknown remote config error"
                        }
                    }
                    // The top-level message is the raw exception message, while the map carries
                    // the mapped code and message.
                    resultCallback.error(
                        "firebase_remote_config",
                        exception?.message,
                        exceptionMap,
                    )
                }
            }
            else -> {
                // getResult rethrows an ApiException failure as is, and other failures also throw;
                // both are caught below.
                try {
                    val googleAccount =
                        task.getResult(ApiException::class.java)
                    resultCallback.success(googleAccount)
                } catch (error: Exception) {
                    val errorCode = error.let {
                        // Example: an ApiException with status code 7 replies with code "7"; any
                        // other exception replies with "-1".
                        if (it is ApiException) it.statusCode else -1
                    }
                    resultCallback.error(
                        errorCode.toString(),
                        error.message,
                        null,
                    )
                }
            }
        }
    }
}
