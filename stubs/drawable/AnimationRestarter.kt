// Stand-in for Material's indeterminate animator delegate that restarts its animator (renamed drawable.AnimationRestarter)
package drawable

import android.animation.Animator

abstract class AnimationRestarter(@JvmField val animator: Animator) {
    /** Puts the animated properties back to where a new run starts. */
    abstract fun reset()
}
