package draw

import android.view.View
import android.view.ViewTreeObserver
import com.posthog.internal.PostHogDateProvider
import replay.ReplayConfig

/**
 * Session replay's listener on a window's decor view: each draw of [view] runs the snapshot task,
 * then the draw callback, and keeps the time it ran.
 */
class DecorDrawListener(
    val view: View,
    val replayConfig: ReplayConfig,
    val dateProvider: PostHogDateProvider,
    val snapshotTask: () -> Any?,
    val drawCallback: () -> Unit
) : ViewTreeObserver.OnDrawListener {
    @Volatile
    var lastDrawAt = 0L

    override fun onDraw() {
        lastDrawAt = dateProvider.currentTimeMillis()
        snapshotTask()
        drawCallback()
    }
}

/** What session replay keeps of a decor view: its draw listener, to remove later. */
class DecorViewRecord(val listener: DecorDrawListener)
