/*
 * Robolectric tests of AnimatorTagListener, whose second constructor argument picks what each
 * animator event is sent to. Each test calls the listener's callbacks itself rather than running
 * the animator, then checks the state of the target.
 */
package animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.ActionBarOverlayLayout
import org.robolectric.RuntimeEnvironment
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import drawable.AnimationRestarter
import indicator.CyclingAnimation
import indicator.IndicatorSpec
import listeners.ListenerHolder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import transition.AnimationCallback

@RunWith(RobolectricTestRunner::class)
class AnimatorTagListenerTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own unstarted
     * animator.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f)

    @Test
    fun endFinishesOnceAndRemovesItself() {
        var finished = 0
        val listener = AnimatorTagListener(object : AnimationOwner { override fun finishAnimation() { finished++ } }, 0)
        animator.addListener(listener)
        listener.onAnimationEnd(animator)
        assertEquals(1, finished)
        // listeners is null when the animator has none, hence orEmpty; on end the listener must
        // have removed itself.
        assertFalse(animator.listeners.orEmpty().contains(listener))
    }

    @Test
    fun repeatAdvancesTheColorIndexAndWraps() {
        val cycling = CyclingAnimation(IndicatorSpec(intArrayOf(1, 2, 3))).apply { index = 2 }
        // Three colours at index 2: advancing gives 3, which wraps to 0, and the advanced flag
        // records the step.
        AnimatorTagListener(cycling, 5).onAnimationRepeat(animator)
        assertEquals(0, cycling.index)
        assertTrue(cycling.advanced)
    }

    @Test
    fun forwardingKinds() {
        val context = RuntimeEnvironment.getApplication()
        val view = View(context)
        val bottom = HideBottomViewOnScrollBehavior<View>().apply { k = view.animate() }
        val side = HideViewOnScrollBehavior<View>().apply { k = view.animate() }
        val calls = mutableListOf<String>()
        val holder = ListenerHolder()
        holder.listeners.add(object : ListenerHolder.Listener {
            override fun dispatch() {}
            override fun onStart(holder: Any) { calls.add("start") }
            override fun onEnd(holder: Any) { calls.add("end"); (holder as ListenerHolder).listeners.clear() }
        })
        val callback = object : AnimationCallback {
            override fun onStart() { calls.add("cb start") }
            override fun onEnd() { calls.add("cb end") }
            override fun onCancel() { calls.add("cb cancel") }
        }
        val restarter = object : AnimationRestarter(animator) {
            override fun reset() { calls.add("reset, started=${animator.isStarted}") }
        }
        val linear = LinearLayout(context)
        val overlay = ActionBarOverlayLayout(context).apply { w = view.animate(); j = true }
        // Kinds 1 and 2 take the two scroll behaviours and kind 8 the overlay; the asserts below
        // expect k, k and w left null and overlay.j false.
        AnimatorTagListener(bottom, 1).onAnimationEnd(animator)
        AnimatorTagListener(side, 2).onAnimationEnd(animator)
        // Kind 3 relays start and end to the holder's listeners; the test listener empties the
        // list inside its own onEnd, and one start and one end are expected.
        AnimatorTagListener(holder, 3).apply { onAnimationStart(animator); onAnimationEnd(animator) }
        // This constructor takes the view instead of a kind, and relays start, end and cancel to
        // the callback in that order.
        AnimatorTagListener(callback, view).apply { onAnimationStart(animator); onAnimationEnd(animator); onAnimationCancel(animator) }
        // Kind 6 is expected to call reset while the animator is still stopped and to start it
        // afterwards, as the last asserts check.
        AnimatorTagListener(restarter, 6).onAnimationEnd(animator)
        AnimatorTagListener(linear, 7).onAnimationEnd(animator)
        AnimatorTagListener(overlay, 8).onAnimationCancel(animator)
        // The elvis chain gives null only when all three fields are null.
        assertNull(bottom.k ?: side.k ?: overlay.w)
        assertFalse(overlay.j)
        assertEquals(listOf("start", "end", "cb start", "cb end", "cb cancel", "reset, started=false"), calls)
        assertTrue(animator.isStarted)
        assertEquals(View.GONE, linear.visibility)
    }
}
