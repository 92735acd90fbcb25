/*
 * Answers Flutter method-channel calls, with kind choosing which of two method sets an instance
 * serves. With kind 0 the only known method is isLowMemoryState, which reports the system's
 * low-memory flag. With any other kind the only known method is launchOrderActivity, which reads
 * eight typed values from a map argument and hands them to the activity's startLiveActivity. Every
 * path ends in a call on the result: success, error or notImplemented.
 */
package app.channel

import android.app.ActivityManager
import android.content.Context
import com.evdatra.loyalty.dutch_bros_forge.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MethodCallHandler(
    val activity: MainActivity,
    val kind: Int
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // kind is fixed at construction, so one instance serves only one of the two method sets.
        when (kind) {
            0 -> {
                when (call.method) {
                    "isLowMemoryState" -> {
                        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        val memoryInfo = ActivityManager.MemoryInfo()
                        // getMemoryInfo fills the passed MemoryInfo in place, so lowMemory is read
                        // only after this call.
                        activityManager.getMemoryInfo(memoryInfo)
                        val isLowMemory = memoryInfo.lowMemory
                        result.success(isLowMemory)
                    }
                    else -> {
                        // Names this branch does not know get notImplemented, so the Dart caller
                        // sees a missing-implementation error.
                        result.notImplemented()
                    }
                }
            }
            else -> {
                when (call.method) {
                    "launchOrderActivity" -> {
                        try {
                            // as? yields null for a non-map argument, which leads to the
                            // "Arguments must be a map" error; the map's key and value types are
                            // not checked at runtime.
                            val args = call.arguments as? Map<String, Any>
                            if (args != null) {
                                val deliveryMode = args["deliveryMode"] as? String
                                val storeName = args["storeName"] as? String
                                // The value must arrive as an Int; one decoded as Long or Double
                                // gives null and fails the check below.
                                val secondsUntilReady = args["secondsUntilReady"] as? Int
                                val orderId = args["orderId"] as? String
                                // The map keys are pickUpTime and pickUpAddress, with a capital U.
                                val pickupTime = args["pickUpTime"] as? String
                                val pickupAddress = args["pickUpAddress"] as? String
                                // Coordinates must arrive as Double; an integral value such as 45
                                // decoded as Int gives null.
                                val shopLat = args["shopLat"] as? Double
                                val shopLong = args["shopLong"] as? Double

                                // If any one of the eight values is missing or mistyped, the whole
                                // call is rejected with INVALID_ARGS and nothing is started.
                                if (deliveryMode != null && storeName != null &&
                                    secondsUntilReady != null && orderId != null && pickupTime != null &&
                                    pickupAddress != null && shopLat != null && shopLong != null
                                ) {
                                    activity.startLiveActivity(
                                        deliveryMode = deliveryMode,
                                        storeName = storeName,
                                        secondsUntilReady = secondsUntilReady,
                                        orderId = orderId,
                                        pickUpTime = pickupTime,
                                        pickUpAddress = pickupAddress,
                                        shopLat = shopLat,
                                        shopLong = shopLong
                                    )
                                    // success(true) is sent only after startLiveActivity returns
                                    // without throwing.
                                    result.success(true)
                                } else {
                                    result.error("INVALID_ARGS", "Missing required arguments", null)
                                }
                            } else {
                                result.error("INVALID_ARGS", "Arguments must be a map", null)
                            }
                        } catch (e: Exception) {
                            // An exception from a cast or from startLiveActivity becomes an ERROR
                            // reply carrying its message, which may be null.
                            result.error("ERROR", e.message, null)
                        }
                    }
                    else -> {
                        result.notImplemented()
                    }
                }
            }
        }
    }
}
