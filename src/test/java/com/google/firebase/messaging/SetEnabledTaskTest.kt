/*
 * Tests SetEnabledTask, run directly with a target, an enable flag, a TaskCompletionSource and a
 * kind. With the application as target and kind 0, it sets or clears the gms notification delegate
 * and marks a stored flag, but only when the calling uid is the app's own. With an AnalyticsHolder
 * and kind 1, it switches analytics collection.
 */
package com.google.firebase.messaging

import W.PreferenceStore
import analytics.AnalyticsHolder
import android.app.NotificationManager
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBinder

@RunWith(RobolectricTestRunner::class)
class SetEnabledTaskTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(NotificationManager::class.java)

    /**
     * Returns the source so each case can check its task.
     */
    private fun run(enable: Boolean, target: Any = app, kind: Int = 0) =
        TaskCompletionSource<Void?>().also { SetEnabledTask(target, enable, it, kind).run() }

    @Test
    fun kindZeroSetsOrClearsTheGmsDelegateOnlyForTheAppsOwnUid() {
        assertTrue(run(true).task.isComplete)
        assertEquals("com.google.android.gms", notifications.notificationDelegate)
        assertTrue(PreferenceStore.of(app).getBoolean("proxy_notification_initialized", false))

        // Disabling leaves another package's delegate in place and clears only the gms one.
        notifications.notificationDelegate = "com.other"
        run(false)
        assertEquals("com.other", notifications.notificationDelegate)
        notifications.notificationDelegate = "com.google.android.gms"
        run(false)
        assertNull(notifications.notificationDelegate)

        PreferenceStore.of(app).edit().clear().apply()
        // With a foreign calling uid, the task still completes but changes neither the delegate
        // nor the stored flag.
        ShadowBinder.setCallingUid(app.applicationInfo.uid + 1)
        assertTrue(run(true).task.isComplete)
        assertNull(notifications.notificationDelegate)
        assertFalse(PreferenceStore.of(app).contains("proxy_notification_initialized"))
    }

    @Test
    fun otherKindsTurnAnalyticsCollectionOnOrOff() {
        val holder = AnalyticsHolder(FirebaseAnalytics())
        assertTrue(run(false, holder, 1).task.isSuccessful)
        assertFalse(holder.analytics.a.collectionEnabled)
        run(true, holder, 1)
        assertTrue(holder.analytics.a.collectionEnabled)
    }
}
