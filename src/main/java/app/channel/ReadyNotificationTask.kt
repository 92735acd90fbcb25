/*
 * Builds the "ready" order notification from the delivery mode, store, order, pick-up time,
 * address and shop coordinates, then posts it with NotificationManagerCompat.
 */
package app.channel

import notifications.NotificationBuilder
import android.app.Service
import androidx.core.app.NotificationManagerCompat

/** Replaces the service's order notification (id 1001) with the "ready" one. */
class ReadyNotificationTask(
    private val service: Service,
    private val deliveryMode: String,
    private val storeName: String,
    private val orderId: String,
    private val pickUpTime: String,
    private val pickUpAddress: String,
    private val shopLat: Double,
    private val shopLong: Double
) : Runnable {
    override fun run() {
        val notification = NotificationBuilder(service).build(
            "ready", deliveryMode, storeName, orderId, pickUpTime, pickUpAddress, shopLat, shopLong
        )
        // The fixed id 1001 makes this notification replace the one already posted under that id,
        // rather than appear beside it.
        NotificationManagerCompat.from(service).notify(1001, notification)
    }
}
