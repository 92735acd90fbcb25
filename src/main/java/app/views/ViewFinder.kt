package app.views

import android.view.View
import android.view.ViewGroup

object ViewFinder {
    /** ViewBindings.findChildViewById: the view with [id] under one of the root's children. */
    fun findChildView(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (index in 0 until rootView.childCount) {
            val view = rootView.getChildAt(index).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
