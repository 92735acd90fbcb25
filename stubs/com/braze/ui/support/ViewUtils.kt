// Stand-in for Braze UI's ViewUtils: its log message about removing a view from its parent.
package com.braze.ui.support

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    @JvmStatic fun f(view: View, parent: ViewGroup) = "Removed view $view from parent $parent"
}
