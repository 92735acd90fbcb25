// Stand-in for Compose UI's accessibility delegate and its composition view (renamed ui.AccessibilityHelper, ui.PoolingContainerView)
package ui

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.Handler
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout

class AccessibilityHelper(
    @JvmField val accessibilityManager: AccessibilityManager,
    @JvmField val handler: Handler,
    @JvmField val accessibilityStateChangeListener: AccessibilityManager.AccessibilityStateChangeListener,
    @JvmField val touchExplorationStateChangeListener: AccessibilityManager.TouchExplorationStateChangeListener,
    @JvmField val pendingRunnable: Runnable,
) {
    @JvmField var enabledServices: List<AccessibilityServiceInfo> = emptyList()
}

open class PoolingContainerView(context: Context) : FrameLayout(context) {
    var isReleased = false
        private set

    /** Disposes the view's composition. */
    fun release() {
        // In this stub, release only sets isReleased, unlike Compose, which disposes the view's
        // composition.
        isReleased = true
    }
}
