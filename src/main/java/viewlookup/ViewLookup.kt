package viewlookup

import android.view.View
import android.view.ViewGroup

/** ViewBindings' child lookup (also app.views.ViewFinder). */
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

    /** [findChild] under the name app.views.ViewFinder's callers give it. */
    fun findChildView(rootView: View, id: Int): View? = findChild(rootView, id)
}
