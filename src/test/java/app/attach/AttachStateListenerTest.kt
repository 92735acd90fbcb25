/*
 * Robolectric tests of AttachStateListener, whose second argument picks what attach and detach
 * events act on: pooled views, a job, component callbacks, accessibility listeners and
 * layout-listener holders. The shared view records each request to remove an attach-state listener
 * instead of performing it, so a test can see a listener dropping itself.
 */
package app.attach

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import com.evdatra.loyalty.R
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import config.ComponentCallbacksHolder
import kotlinx.coroutines.Job
import layout.LayoutListenerHolder
import layout.ScrollLayoutListenerHolder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.AccessibilityHelper
import ui.PoolingContainerView
import widget.SearchBarView

@RunWith(RobolectricTestRunner::class)
class AttachStateListenerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(AccessibilityManager::class.java)
    private val removed = mutableListOf<Any>()
    /**
     * Overriding the removal keeps listeners attached and collects them in removed, which the
     * tests then compare.
     */
    private val view = object : View(app) {
        override fun removeOnAttachStateChangeListener(listener: OnAttachStateChangeListener) { removed.add(listener) }
    }
    private val touch = AccessibilityManager.TouchExplorationStateChangeListener {}

    @Test
    fun releasesOnlyOutsideAPoolingContainer() {
        val parent = FrameLayout(app)
        val child = PoolingContainerView(app).also { parent.addView(it) }
        parent.setTag(R.id.is_pooling_container_tag, true)
        // A Boolean true tag on the parent marks a pooling container, so detach leaves the child
        // unreleased; the string "true" does not count.
        AttachStateListener(child, 3).onViewDetachedFromWindow(child)
        assertFalse(child.isReleased)
        parent.setTag(R.id.is_pooling_container_tag, "true")
        AttachStateListener(child, 3).onViewDetachedFromWindow(child)
        assertTrue(child.isReleased)
    }

    @Test
    fun detachRemovesItselfAndCancelsTheJob() {
        val job = Job()
        val listener = AttachStateListener(job, 4)
        listener.onViewDetachedFromWindow(view)
        assertTrue(job.isCancelled)
        // The listener must ask the view to drop it, exactly once.
        assertEquals(listOf(listener), removed)
    }

    @Test
    fun componentCallbacksAreRegisteredOnce() {
        var changes = 0
        val listener = AttachStateListener(ComponentCallbacksHolder(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) { changes++ }
            override fun onLowMemory() {}
        }), 6)
        // Two attaches and then one configuration change give one call: a double registration
        // would give two, and a missed unregistration after the detaches would add more.
        repeat(2) { listener.onViewAttachedToWindow(view) }
        app.onConfigurationChanged(Configuration())
        repeat(2) { listener.onViewDetachedFromWindow(view) }
        app.onConfigurationChanged(Configuration())
        assertEquals(1, changes)
    }

    @Test
    fun forwardingKinds() {
        val bottom = HideBottomViewOnScrollBehavior<View>().apply { g = manager; h = touch }
        val side = HideViewOnScrollBehavior<View>().apply { b = manager; c = touch }
        var ran = false
        val handler = Handler(Looper.getMainLooper())
        val state = AccessibilityManager.AccessibilityStateChangeListener {}
        val helper = AccessibilityHelper(manager, handler, state, touch) { ran = true }
        AttachStateListener(bottom, 0).onViewDetachedFromWindow(view)
        AttachStateListener(side, 1).onViewDetachedFromWindow(view)
        // Kinds 0 and 1 are expected to clear h and c; the elvis chain is null only if both are.
        assertNull(bottom.h ?: side.c)
        AttachStateListener(helper, 2).onViewAttachedToWindow(view)
        handler.post(helper.pendingRunnable)
        // Detach must remove the posted runnable before the looper runs it, so ran stays false,
        // and leave state unregistered, so removing it returns false.
        AttachStateListener(helper, 2).onViewDetachedFromWindow(view)
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ran || manager.removeAccessibilityStateChangeListener(state))
        // The search bar listens only once it has a manager and is attached itself.
        val bar = SearchBarView(app).apply { touchExplorationStateChangeListener = touch }
        AttachStateListener(bar, 5).onViewAttachedToWindow(bar)
        bar.accessibilityManager = manager
        AttachStateListener(bar, 5).onViewAttachedToWindow(bar)
        // false from remove shows that neither attach registered the listener.
        assertFalse(manager.removeTouchExplorationStateChangeListener(touch))
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(bar)
        AttachStateListener(bar, 5).onViewAttachedToWindow(bar)
        // Once the bar is an activity's content view, attaching registers the listener and
        // removing it succeeds.
        assertTrue(manager.removeTouchExplorationStateChangeListener(touch))
        // Layout listener holders move off a dead observer: attaching killed the view's own one.
        val holder = ScrollLayoutListenerHolder {}
        val own = view.viewTreeObserver.apply { addOnGlobalLayoutListener(holder.listener) }
        holder.observer = own
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        AttachStateListener(holder, 7).onViewDetachedFromWindow(view)
        AttachStateListener(LayoutListenerHolder {}.apply { observer = view.viewTreeObserver }, 9).onViewDetachedFromWindow(view)
        // Across this test, exactly two listeners asked view to drop them, and holder now points
        // at a different observer that is alive.
        assertTrue(removed.size == 2 && holder.observer !== own && holder.observer!!.isAlive)
    }
}
