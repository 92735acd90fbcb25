/*
 * Drives OrderStatusService through one order under Robolectric, checking the notification title
 * at each stage. The intent carries orderArguments as typed extras. The service is created and
 * started, then virtual time on the main looper is advanced so its timers run: the order is being
 * made at start, ready after 120 seconds, stopped after five more minutes, and complete after
 * destroy.
 */
package com.evdatra.loyalty.dutch_bros_forge

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderStatusServiceTest {
    @Test
    fun showsInProgressThenReadyThenCompletedAndStops() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, OrderStatusService::class.java)
        // Keeps each value's type, which covers every value in orderArguments.
        orderArguments.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
            }
        }
        val controller = Robolectric.buildService(OrderStatusService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun title(notification: Notification) = notification.extras.getString(Notification.EXTRA_TITLE)

        // Later updates are read back under the same id 1001.
        assertEquals(1001, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Order A17 is being made", title(shadowOf(service).lastForegroundNotification))

        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS)
        assertEquals("Order A17 is ready", title(notifications.getNotification(1001)))
        assertFalse(shadowOf(service).isStoppedBySelf)

        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // stopSelf alone does not destroy the service here, so destroy runs its teardown before
        // the last title is read.
        controller.destroy()
        assertEquals("Order A17 is complete", title(notifications.getNotification(1001)))
    }
}
