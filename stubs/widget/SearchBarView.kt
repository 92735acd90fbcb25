// Stand-in for Material's SearchBar (renamed widget.SearchBarView)
package widget

import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout

/**
 * Unlike Material's SearchBar, which is a Toolbar, this extends FrameLayout and leaves both fields
 * null.
 */
class SearchBarView(context: Context) : FrameLayout(context) {
    @JvmField var accessibilityManager: AccessibilityManager? = null
    @JvmField var touchExplorationStateChangeListener: AccessibilityManager.TouchExplorationStateChangeListener? = null
}
