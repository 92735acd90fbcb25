/*
 * Adapts Animator events to one of several unrelated targets: the integer kind picked at
 * construction decides, for each event, which type target is cast to and what is done with it.
 * Nothing is checked when the listener is built, so a target that does not match its kind fails
 * with ClassCastException only when that event fires. Any kind that an event does not handle falls
 * through to the adapter's default. For example, kind 7 ignores start, cancel and repeat.
 */
package animation

import transition.AnimationCallback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.ActionBarOverlayLayout

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior

import listeners.ListenerHolder
import indicator.Listener
import indicator.CyclingAnimation

import drawable.AnimationRestarter

import java.util.ArrayList

/** Animator listener whose reaction to each event is chosen by [kind]. */
class AnimatorTagListener(val target: Any?, val kind: Int) : AnimatorListenerAdapter() {

    /**
     * Ignores view and always uses kind 4, so the callback receives start, end and cancel events.
     */
    constructor(callback: AnimationCallback, view: View) : this(callback, 4)

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            4 -> (target as AnimationCallback).onCancel()
            8 -> {
                // Cancel and end reset the same two fields, so the layout is cleared whether its
                // animation finishes or is stopped early.
                val layout = target as ActionBarOverlayLayout
                layout.w = null
                layout.j = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (target as AnimationOwner).finishAnimation()
                // Detaching after finishing keeps this listener from firing again if the same
                // animator is run later.
                animation.removeListener(this)
            }
            1 -> (target as HideBottomViewOnScrollBehavior<*>).k = null
            2 -> (target as HideViewOnScrollBehavior<*>).k = null
            3 -> {
                val holder = target as ListenerHolder
                val listeners = holder.listeners
                // Iterate over a copy so listeners may unregister themselves.
                val iterator = ArrayList(listeners).iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next()
                    (listener as Listener).onEnd(holder)
                }
            }
            4 -> (target as AnimationCallback).onEnd()
            6 -> {
                val restarter = target as AnimationRestarter
                // Each end resets the restarter and then starts its animator again, so every
                // completed run begins another.
                restarter.reset()
                val animator = restarter.animator
                animator.start()
            }
            // The layout is hidden once its animation ends.
            7 -> (target as LinearLayout).setVisibility(View.GONE)
            8 -> {
                val layout = target as ActionBarOverlayLayout
                layout.w = null
                layout.j = false
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            5 -> {
                super.onAnimationRepeat(animation)
                val cycling = target as CyclingAnimation
                val spec = cycling.spec
                val values = spec.values
                val count = values.size
                // Steps through the spec's values in a cycle: with three values, index 2 becomes
                // 0. An empty values list makes the remainder throw ArithmeticException.
                cycling.index = (cycling.index + 1) % count
                cycling.advanced = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            // Start mirrors end for kind 3: every registered listener gets onStart with the holder
            // itself as argument.
            3 -> {
                val holder = target as ListenerHolder
                val listeners = holder.listeners
                // Iterate over a copy so listeners may unregister themselves.
                val iterator = ArrayList(listeners).iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next()
                    (listener as Listener).onStart(holder)
                }
            }
            4 -> (target as AnimationCallback).onStart()
            else -> super.onAnimationStart(animation)
        }
    }
}
