package viewlookup

import android.view.View
import android.view.ViewGroup

object ViewLookup {
    /** The first view with [id] below [root]'s children (ViewBindings.findChildViewById); null for a plain view. */
    @JvmStatic
    fun findChild(root: View, id: Int): View? {
        if (root !is ViewGroup) return null
        for (index in 0 until root.childCount) {
            root.getChildAt(index).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
