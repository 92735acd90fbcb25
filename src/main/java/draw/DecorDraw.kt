package draw

import android.view.View
import android.view.ViewTreeObserver
import com.posthog.internal.PostHogDateProvider
import replay.ReplayConfig

/**
 * Session replay's listener on a window's decor view: each draw of [view] runs the snapshot task,
 * then the draw callback.
 */
class DecorDrawListener(
    view: View,
    replayConfig: ReplayConfig,
    dateProvider: PostHogDateProvider,
    val snapshotTask: () -> Any?,
    val drawCallback: () -> Unit
) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        snapshotTask()
        drawCallback()
    }
}

/** What session replay keeps of a decor view: its draw listener, to remove later. */
class DecorViewRecord(val listener: DecorDrawListener)
