// Stand-in for Braze UI's DefaultInAppMessageViewWrapper: m() applies window insets to the in-app message view once.
package com.braze.ui.inappmessage

import android.view.View
import viewcompat.InsetsSnapshot

class DefaultInAppMessageViewWrapper {
    /** The insets applied to each in-app message view. */
    @JvmField val appliedInsets = HashMap<View, InsetsSnapshot>()

    companion object {
        @JvmStatic
        fun m(wrapper: DefaultInAppMessageViewWrapper, inAppMessageView: View, view: View, insets: InsetsSnapshot): InsetsSnapshot {
            wrapper.appliedInsets.putIfAbsent(inAppMessageView, insets)
            return insets
        }

        @JvmStatic
        fun b(wrapper: DefaultInAppMessageViewWrapper) = "Applied insets to ${wrapper.appliedInsets.size} views"
    }
}
