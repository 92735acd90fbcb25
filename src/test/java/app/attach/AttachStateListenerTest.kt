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
    private val view = object : View(app) {
        override fun removeOnAttachStateChangeListener(listener: OnAttachStateChangeListener) { removed.add(listener) }
    }
    private val touch = AccessibilityManager.TouchExplorationStateChangeListener {}

    private fun attach(view: View) = Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)

    @Test
    fun releasesOnlyOutsideAPoolingContainer() {
        val parent = FrameLayout(app)
        val child = PoolingContainerView(app).also { parent.addView(it) }
        parent.setTag(R.id.is_pooling_container_tag, true)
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
        assertEquals(listOf(listener), removed)
    }

    @Test
    fun componentCallbacksAreRegisteredOnce() {
        var changes = 0
        val listener = AttachStateListener(ComponentCallbacksHolder(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) { changes++ }
            override fun onLowMemory() {}
        }), 6)
        repeat(2) { listener.onViewAttachedToWindow(view) }
        app.onConfigurationChanged(Configuration())
        repeat(2) { listener.onViewDetachedFromWindow(view) }
        app.onConfigurationChanged(Configuration())
        assertEquals(1, changes)
    }

    @Test
    fun searchBarListensOnlyWhileAttachedWithAManager() {
        val bar = SearchBarView(app).apply { touchExplorationStateChangeListener = touch }
        val listener = AttachStateListener(bar, 5)
        listener.onViewAttachedToWindow(bar)
        bar.accessibilityManager = manager
        listener.onViewAttachedToWindow(bar)
        assertFalse(manager.removeTouchExplorationStateChangeListener(touch))
        attach(bar)
        listener.onViewAttachedToWindow(bar)
        assertTrue(manager.removeTouchExplorationStateChangeListener(touch))
    }

    @Test
    fun layoutListenersMoveOffADeadObserver() {
        var layouts = 0
        val holder = LayoutListenerHolder { layouts++ }
        val own = view.viewTreeObserver.apply { addOnGlobalLayoutListener(holder.listener) }
        holder.observer = own
        // Attaching merges the view's own observer into the window's and kills it.
        attach(view)
        AttachStateListener(holder, 9).onViewDetachedFromWindow(view)
        holder.observer!!.dispatchOnGlobalLayout()
        assertEquals(0, layouts)
        assertTrue(removed.size == 1 && holder.observer !== own && holder.observer!!.isAlive)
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
        AttachStateListener(helper, 2).onViewAttachedToWindow(view)
        handler.post(helper.pendingRunnable)
        AttachStateListener(helper, 2).onViewDetachedFromWindow(view)
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ran || manager.removeAccessibilityStateChangeListener(state))
        assertNull(bottom.h ?: side.c)
        AttachStateListener(ScrollLayoutListenerHolder {}.apply { observer = view.viewTreeObserver }, 7).onViewDetachedFromWindow(view)
        assertEquals(1, removed.size)
    }
}
