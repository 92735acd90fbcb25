// Stand-in for com.braze.push (Braze SDK): the push classes' log message builders.
package com.braze.push

import android.app.NotificationChannel
import androidx.core.app.NotificationManagerCompat
import com.braze.models.push.BrazeNotificationPayload
import com.google.firebase.messaging.RemoteMessage

/**
 * Braze's own class extends FirebaseMessagingService; this one has no parent, so it never receives
 * messages.
 */
open class BrazeFirebaseMessagingService {
    companion object {
        fun g(remoteMessage: RemoteMessage): String = "Remote message did not originate from Braze. Not consuming remote message: $remoteMessage"

        fun a(data: Map<String, String>): String = "Got remote message from FCM: $data"

        fun h(first: String, second: String): String = "BrazeFirebaseMessagingService.h: $first, $second"
    }
}

object BrazeNotificationActionUtils {
    @JvmStatic
    fun a(actionButton: BrazeNotificationPayload.ActionButton): String = "Adding notification action with type: ${actionButton.actionId}"
}

open class BrazeNotificationStyleFactory {
    companion object {
        fun r(message: BrazeNotificationPayload.ConversationMessage): String = "Adding conversation message: $message"
    }
}

object BrazeNotificationUtils {
    @JvmStatic
    fun D(channel: NotificationChannel): String = "Using notification channel with id: ${channel.id}"

    @JvmStatic
    fun R(first: String, second: String): String = "BrazeNotificationUtils.R: $first, $second"
}

/**
 * Braze's receiver is a BroadcastReceiver; this one extends nothing.
 */
open class BrazePushReceiver {
    companion object {
        fun d(notificationManager: NotificationManagerCompat): String = "Notifications are not enabled for: $notificationManager"

        fun e(first: String, second: String): String = "BrazePushReceiver.e: $first, $second"
    }
}
