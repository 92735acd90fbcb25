package app.sdk

import java.util.concurrent.ConcurrentLinkedQueue

/** The payments SDK's shared state: the queue of work waiting for the SDK to set up. */
object SdkState {
    @JvmField
    val queue = ConcurrentLinkedQueue<Runnable>()
}
