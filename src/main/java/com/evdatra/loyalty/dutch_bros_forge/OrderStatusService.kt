/*
 * Runs a foreground service that tracks an order through notification id 1001. It shows an
 * in-progress notification, posts ReadyNotificationTask after secondsUntilReady seconds, and five
 * minutes later detaches the notification, replaces it with a completed one and runs a
 * RunnableTask. All tasks go through one main-looper Handler, so onDestroy can cancel whatever has
 * not run.
 */
package com.evdatra.loyalty.dutch_bros_forge

import notifications.NotificationBuilder
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.channel.ReadyNotificationTask
import app.dispatch.RunnableTask

class OrderStatusService : Service() {
    private lateinit var notificationBuilder: NotificationBuilder
    private val handler = Handler(Looper.getMainLooper())
    
    // 5 minutes (300,000 ms)
    private val autoCompleteDelayMillis = 5 * 60 * 1000L

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationBuilder = NotificationBuilder(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // A null intent does nothing, not even the startForeground call, and each non-null
            // start posts a new set of tasks without cancelling earlier ones.
            intent?.let { safeIntent ->
                val deliveryMode = safeIntent.getStringExtra("deliveryMode") ?: ""
                val storeName = safeIntent.getStringExtra("storeName") ?: ""
                val secondsUntilReady = safeIntent.getIntExtra("secondsUntilReady", 0)
                
                val orderId = safeIntent.getStringExtra("orderId") ?: ""
                val pickUpTime = safeIntent.getStringExtra("pickUpTime") ?: ""
                val pickUpAddress = safeIntent.getStringExtra("pickUpAddress") ?: ""
                val shopLat = safeIntent.getDoubleExtra("shopLat", 0.0)
                val shopLong = safeIntent.getDoubleExtra("shopLong", 0.0)
                
                // Show initial in-progress notification
                val inProgressNotification = notificationBuilder.build(
                    "inProgress", deliveryMode, storeName, orderId, pickUpTime, pickUpAddress, shopLat, shopLong
                )
                // Using 1001 here and in updateToCompleted makes the completed notification
                // replace this one.
                startForeground(1001, inProgressNotification)

                // 1. Schedule the "Ready" notification after the initial delay
                handler.postDelayed(ReadyNotificationTask(
                    this, deliveryMode, storeName, orderId, pickUpTime, pickUpAddress, shopLat, shopLong
                ), secondsUntilReady * 1000L)

                // 2. Schedule the auto-completion to run 5 minutes AFTER the Ready notification would hit
                val totalDelayToComplete = (secondsUntilReady * 1000L) + autoCompleteDelayMillis
                
                // With secondsUntilReady 120, the ready task fires at 120,000 ms and this at
                // 420,000 ms; STOP_FOREGROUND_DETACH ends foreground state but leaves the
                // notification showing, so notify can overwrite it.
                handler.postDelayed({ stopForeground(STOP_FOREGROUND_DETACH); updateToCompleted(deliveryMode, storeName, orderId, pickUpTime, pickUpAddress, shopLat, shopLong) }, totalDelayToComplete)
                // Posted with the same delay right after the lambda, so the handler queues it
                // behind the completion step.
                handler.postDelayed(RunnableTask(this, 6), totalDelayToComplete)
            }
        } catch (e: Exception) {
            Log.e("OrderStatusService", "Error in onStartCommand: ${e.message}")
            e.printStackTrace()
            // Any failure, including one from startForeground, stops the service, and onDestroy
            // then removes tasks already posted.
            stopSelf()
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed, so
        // pending schedules are lost.
        return START_NOT_STICKY
    }

    fun updateToCompleted(
        deliveryMode: String, 
        storeName: String, 
        orderId: String, 
        pickUpTime: String, 
        pickUpAddress: String, 
        shopLat: Double, 
        shopLong: Double
    ) {
        try {
            val completedNotification = notificationBuilder.build(
                "completed", deliveryMode, storeName, orderId, pickUpTime, pickUpAddress, shopLat, shopLong
            )
            NotificationManagerCompat.from(this).notify(1001, completedNotification)
        } catch (e: Exception) {
            Log.e("OrderStatusService", "Error updating to completed: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Because removal uses a null token, stopping the service early also drops the ready and
     * completion tasks.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clean up any pending handler callbacks
        handler.removeCallbacksAndMessages(null)
    }
}
