/*
 * Creates threads that all share one name and the given daemon flag.
 */
package threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
  val threadName: kotlin.String,
  val daemon: kotlin.Boolean,
) : ThreadFactory {
  override fun newThread(runnable: Runnable): Thread {
    val thread = Thread(runnable, threadName)
    // Daemon threads do not keep the JVM alive.
    thread.isDaemon = daemon
    return thread
  }
}
