package com.google.firebase.messaging

import W.PreferenceStore
import analytics.AnalyticsHolder
import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * a selects the job: 0 configures the notification delegate, and any other value sets analytics
 * collection from b.
 */
class t(
    @JvmField val d: Any,
    @JvmField val b: Boolean,
    @JvmField val c: TaskCompletionSource<Void?>,
    @JvmField val a: Int
) : Runnable {

    override fun run() {
        when (a) {
            
            // TASK TYPE 0: Configuration for Google Play Services Delegate
            0 -> {
                // The cast happens before the try, so a d that is not a Context throws and c is
                // never completed.
                val context = d as Context 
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
                        
                        // When b is false, the delegate is cleared only if it is currently
                        // com.google.android.gms, and other delegates are left alone.
                        if (b) {
                            notificationManager.setNotificationDelegate("com.google.android.gms")
                        } else if ("com.google.android.gms" == notificationManager.notificationDelegate) {
                            notificationManager.setNotificationDelegate(null)
                        }
                    } else {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.packageName)
                    }
                } finally {
                    // c is completed even when the body throws, so waiters are never left pending.
                    c.trySetResult(null)
                }
            }

            // Any other task type: Analytics Collection Configuration
            else -> {
                val analyticsHolder = d as AnalyticsHolder
                try {
                    analyticsHolder.analytics.a.zzL(b)
                    c.setResult(null)
                } catch (e: Exception) {
                    c.setException(e)
                }
            }
        }
    }
}
