// Stand-in for Material's HideBottomViewOnScrollBehavior and HideViewOnScrollBehavior
package com.google.android.material.behavior

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.accessibility.AccessibilityManager

open class HideBottomViewOnScrollBehavior<V : View> {
    /** The running animator, the accessibility manager and its touch-exploration listener. */
    @JvmField var k: ViewPropertyAnimator? = null
    @JvmField var g: AccessibilityManager? = null
    @JvmField var h: AccessibilityManager.TouchExplorationStateChangeListener? = null
}

open class HideViewOnScrollBehavior<V : View> {
    /** The running animator, the accessibility manager and its touch-exploration listener. */
    @JvmField var k: ViewPropertyAnimator? = null
    @JvmField var b: AccessibilityManager? = null
    @JvmField var c: AccessibilityManager.TouchExplorationStateChangeListener? = null
}
