/*
 * Tests MainActivity's method channels by launching it under Robolectric, sending Dart-side calls
 * through callFromDart and reading the Reply and the service intents the application recorded.
 * launch sets SDK_INT before building the activity, because which channels exist depends on it:
 * live_activity is only reached through launch(36).
 */
package com.evdatra.loyalty.dutch_bros_forge

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun launch(sdk: Int = 35): MainActivity {
        // Set before buildActivity so that setup already sees the faked level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun launchRegistersTheChannelsBelowApi36WithoutLiveActivity() {
        val handlers = launch().flutterEngine.dartExecutor.binaryMessenger.androidHandlers.keys
        // At 35 no live_activity channel is registered.
        assertEquals(setOf("device_info_repository", "memory_state", "order_activity", "vibration", "com.olo.flutter.olo_pay_sdk", "flutter/platform_views"), handlers)
    }

    @Test
    fun getDeviceIdAnswersAndroidIdOrEmpty() {
        val activity = launch()
        // A null ANDROID_ID is answered as the empty string.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, null)
        assertEquals("", activity.callFromDart("device_info_repository", "getDeviceId").value)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2")
        assertEquals("a1b2", activity.callFromDart("device_info_repository", "getDeviceId").value)
        // An unknown method on a known channel answers notImplemented.
        assertTrue(activity.callFromDart("device_info_repository", "other").notImplemented)
    }

    @Test
    fun startLiveActivityStartsTheServiceWithDefaultsOnlyWhenPermitted() {
        val activity = launch(36)
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals("PERMISSION_DENIED: POST_NOTIFICATIONS permission is required to start Live Activity",
            activity.callFromDart("live_activity", "startLiveActivity", mapOf("storeName" to "Main St")).error)
        assertNull(shadowOf(app).nextStartedService)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Only two arguments are given; the rest fall back to defaults.
        val reply = activity.callFromDart("live_activity", "startLiveActivity", mapOf("storeName" to "Main St", "secondsUntilReady" to 90.7))
        assertEquals(true, reply.value)
        val intent = shadowOf(app).nextStartedService
        assertEquals(OrderStatusService::class.java.name, intent.component!!.className)
        assertEquals("Main St", intent.getStringExtra("storeName"))
        // 90.7 reaches the service as the int 90, with its fraction dropped.
        assertEquals(90, intent.getIntExtra("secondsUntilReady", -1))
        assertEquals("", intent.getStringExtra("orderId"))
        // 0.0 rather than the 1.0 fallback shows that shopLat was put as an extra with a default
        // value.
        assertEquals(0.0, intent.getDoubleExtra("shopLat", 1.0), 0.0)
    }

    @Test
    fun memoryChannelAnswersTheLowMemoryFlag() {
        val activity = launch()
        val info = ActivityManager.MemoryInfo().apply { lowMemory = true }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(info)
        assertEquals(true, activity.callFromDart("memory_state", "isLowMemoryState").value)
        // Methods are per channel: memory_state does not handle launchOrderActivity.
        assertTrue(activity.callFromDart("memory_state", "launchOrderActivity", orderArguments).notImplemented)
    }

    @Test
    fun launchOrderActivityNeedsAllEightTypedArguments() {
        val activity = launch()
        // All eight arguments, each with its expected type, start the service and answer true.
        assertEquals(true, activity.callFromDart("order_activity", "launchOrderActivity", orderArguments).value)
        val intent = shadowOf(app).nextStartedService
        assertEquals("9:30", intent.getStringExtra("pickUpTime"))
        assertEquals("1 Main St", intent.getStringExtra("pickUpAddress"))

        // shopLat as an Int instead of a Double counts as missing, so each argument needs its
        // exact type.
        val wrongType = orderArguments + ("shopLat" to 45)
        assertEquals("INVALID_ARGS: Missing required arguments", activity.callFromDart("order_activity", "launchOrderActivity", wrongType).error)
        assertEquals("INVALID_ARGS: Arguments must be a map", activity.callFromDart("order_activity", "launchOrderActivity", "x").error)
        // An error reply does not also report notImplemented.
        assertFalse(activity.callFromDart("order_activity", "launchOrderActivity", wrongType).notImplemented)
        // The intent from the valid call was already taken above, so this shows that neither
        // rejected call started a service.
        assertNull(shadowOf(app).nextStartedService)
    }
}
