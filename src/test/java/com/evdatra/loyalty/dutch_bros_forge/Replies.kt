/*
 * Plays the Dart side of method channels in tests: Reply records what the Android handler answers,
 * and callFromDart sends one call into a fresh Reply.
 */
package com.evdatra.loyalty.dutch_bros_forge

import io.flutter.plugin.common.MethodChannel

/** The Dart side's view of one method call's reply. */
class Reply : MethodChannel.Result {
    var value: Any? = null
    var error: String? = null
    var notImplemented = false

    override fun success(result: Any?) { value = result }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { error = "$errorCode: $errorMessage" }
    override fun notImplemented() { notImplemented = true }

    /**
     * An error wins over notImplemented, which wins over success.
     */
    override fun toString() = error ?: if (notImplemented) "notImplemented" else "success($value)"
}

fun MainActivity.callFromDart(channel: String, method: String, arguments: Any? = null): Reply =
    Reply().also { flutterEngine.dartExecutor.binaryMessenger.callFromDart(channel, method, arguments, it) }

/**
 * All eight arguments launchOrderActivity needs, with the types it checks.
 */
val orderArguments = mapOf(
    "deliveryMode" to "pickup", "storeName" to "Main St", "secondsUntilReady" to 120, "orderId" to "A17",
    "pickUpTime" to "9:30", "pickUpAddress" to "1 Main St", "shopLat" to 45.5, "shopLong" to -122.6,
)
