// Stand-in for the view-tree global-layout listener holders of AppCompat/Material popups (renamed layout.*)
package layout

import android.view.ViewTreeObserver

open class LayoutListenerHolder(@JvmField val listener: ViewTreeObserver.OnGlobalLayoutListener) {
    /** The observer the listener was added to. */
    @JvmField var observer: ViewTreeObserver? = null
}

class ScrollLayoutListenerHolder(listener: ViewTreeObserver.OnGlobalLayoutListener) : LayoutListenerHolder(listener)
