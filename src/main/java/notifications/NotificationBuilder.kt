/*
 * Builds order-status notifications on one channel that construction registers. Each build picks a
 * title from the order state and fills in the details text. It attaches a tap action that opens
 * the pickup location in a map app. The notification stays ongoing until the order is completed.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evdatra.loyalty.R

/** Builds the order-status notifications, on the order-status channel that it creates. */
class NotificationBuilder(private val context: Context) {

    /**
     * The channel must exist before any notification posted on CHANNEL_ID can show, so it is
     * registered as soon as the builder is made.
     */
    init {
        val manager = context.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.order_status_channel), NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    /** [state] is "inProgress", "ready" or "completed"; a tap opens the shop's place on a map. */
    fun build(
        state: String,
        deliveryMode: String,
        storeName: String,
        orderId: String,
        pickUpTime: String,
        pickUpAddress: String,
        shopLat: Double,
        shopLong: Double
    ): Notification {
        // Any state other than the three listed throws, so callers must pass one of them exactly.
        val title = when (state) {
            "inProgress" -> R.string.order_in_progress
            "ready" -> R.string.order_ready
            "completed" -> R.string.order_completed
            else -> throw IllegalArgumentException("Unknown order state: $state")
        }
        // For example, latitude 52.5, longitude 13.4 and address "Main St 1" give
        // geo:52.5,13.4?q=Main%20St%201.
        val map = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$shopLat,$shopLong?q=" + Uri.encode(pickUpAddress)))
        val details = context.getString(R.string.order_details, storeName, deliveryMode, pickUpTime)
        return Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_order_status)
            .setContentTitle(context.getString(title, orderId))
            .setContentText(details)
            .setStyle(Notification.BigTextStyle().bigText(details + "\n" + pickUpAddress))
            .setContentIntent(PendingIntent.getActivity(context, 0, map, PendingIntent.FLAG_IMMUTABLE))
            .setOngoing(state != "completed")
            .build()
    }

    companion object {
        const val CHANNEL_ID = "order_status"
    }
}
