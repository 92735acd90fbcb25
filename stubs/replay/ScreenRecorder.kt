// Stand-in for PostHog's session replay (renamed replay): the recorder, its config, and the snapshot task it submits.
package replay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.Window
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService

/** sdkName names the SDK hosting PostHog, e.g. "posthog-flutter". */
data class ReplayConfig(val sdkName: String)

/** Captures the screen's views on its executor while enabled; the snapshots are kept in order. */
open class ScreenRecorder(val config: ReplayConfig, val executor: Lazy<ScheduledExecutorService>) {
    @Volatile
    var isEnabled = false
    val snapshots = CopyOnWriteArrayList<Bitmap>()
}

/** Draws view (shown in window) into a bitmap kept by the recorder; a view not laid out is skipped. */
class CaptureTask(val recorder: ScreenRecorder, val view: View, val window: Window, val kind: Int) : Runnable {
    override fun run() {
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        recorder.snapshots.add(bitmap)
    }
}
