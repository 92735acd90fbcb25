// Stand-in for androidx.appcompat.widget.ActionBarOverlayLayout
package androidx.appcompat.widget

import android.content.Context
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout

class ActionBarOverlayLayout(context: Context) : FrameLayout(context) {
    /** The running action bar top animator. */
    @JvmField var w: ViewPropertyAnimator? = null
    /** Whether the action bar is animating for a fling. */
    @JvmField var j = false
}
