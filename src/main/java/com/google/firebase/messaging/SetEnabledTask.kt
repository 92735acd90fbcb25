package com.google.firebase.messaging

import W.PreferenceStore
import analytics.AnalyticsHolder
import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * kind selects the job: 0 configures the notification delegate, and any other value sets analytics
 * collection from enabled.
 */
class SetEnabledTask(
    @JvmField val target: Any,
    @JvmField val enabled: Boolean,
    @JvmField val completion: TaskCompletionSource<Void?>,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            
            // TASK TYPE 0: Configuration for Google Play Services Delegate
            0 -> {
                // The cast happens before the try, so a target that is not a Context throws and
                // completion is never completed.
                val context = target as Context 
                try {
                    val callingUid = Binder.getCallingUid()
                    val actualUid = context.applicationInfo.uid

                    // Changes are made only when the calling uid is the app's own; otherwise it
                    // just logs.
                    if (callingUid == actualUid) {
                        PreferenceStore
                            .of(context)
                            .edit()
                            .putBoolean("proxy_notification_initialized", true)
                            .apply()
                            
                        val notificationManager = context.getSystemService(NotificationManager::class.java)
                        
                        // When enabled is false, the delegate is cleared only if it is currently
                        // com.google.android.gms, and other delegates are left alone.
                        if (enabled) {
                            notificationManager.setNotificationDelegate("com.google.android.gms")
                        } else if ("com.google.android.gms" == notificationManager.notificationDelegate) {
                            notificationManager.setNotificationDelegate(null)
                        }
                    } else {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.packageName)
                    }
                } finally {
                    // completion is completed even when the body throws, so waiters are never left
                    // pending.
                    completion.trySetResult(null)
                }
            }

            // Any other task type: Analytics Collection Configuration
            else -> {
                val analyticsHolder = target as AnalyticsHolder
                try {
                    analyticsHolder.analytics.a.zzL(enabled)
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
        }
    }
}
