package app.attach

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import com.evdatra.loyalty.R
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import config.ComponentCallbacksHolder
import kotlinx.coroutines.Job
import layout.LayoutListenerHolder
import layout.ScrollLayoutListenerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun releasesOnlyOutsideAPoolingContainer() {
        val parent = FrameLayout(app)
        val child = PoolingContainerView(app).also { parent.addView(it) }
        val listener = AttachStateListener(child, 3)
        parent.setTag(R.id.is_pooling_container_tag, true)
        listener.onViewDetachedFromWindow(child)
        assertFalse(child.isReleased)
        parent.setTag(R.id.is_pooling_container_tag, "true")
        listener.onViewDetachedFromWindow(child)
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
        val holder = ComponentCallbacksHolder(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) { changes++ }
            override fun onLowMemory() {}
        })
        val listener = AttachStateListener(holder, 6)
        listener.onViewAttachedToWindow(view)
        listener.onViewAttachedToWindow(view)
        app.onConfigurationChanged(Configuration())
        listener.onViewDetachedFromWindow(view)
        listener.onViewDetachedFromWindow(view)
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
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(bar)
        listener.onViewAttachedToWindow(bar)
        listener.onViewDetachedFromWindow(bar)
        assertFalse(manager.removeTouchExplorationStateChangeListener(touch))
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
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        val listener = AttachStateListener(holder, 9)
        listener.onViewDetachedFromWindow(view)
        holder.observer!!.dispatchOnGlobalLayout()
        assertEquals(0, layouts)
        assertEquals(listOf(listener), removed)
        assertTrue(holder.observer !== own && holder.observer!!.isAlive)
    }

    @Test
    fun forwardingKinds() {
        val bottom = HideBottomViewOnScrollBehavior<View>().apply { g = manager; h = touch }
        val side = HideViewOnScrollBehavior<View>().apply { b = manager; c = touch }
        var ran = false
        val handler = Handler(Looper.getMainLooper())
        val state = AccessibilityManager.AccessibilityStateChangeListener {}
        val helper = AccessibilityHelper(manager, handler, state, touch) { ran = true }
        shadowOf(manager).setEnabledAccessibilityServiceList(listOf(android.accessibilityservice.AccessibilityServiceInfo()))
        AttachStateListener(bottom, 0).onViewDetachedFromWindow(view)
        AttachStateListener(side, 1).onViewDetachedFromWindow(view)
        AttachStateListener(helper, 2).onViewAttachedToWindow(view)
        assertEquals(1, helper.enabledServices.size)
        handler.postDelayed(helper.pendingRunnable, 10)
        AttachStateListener(helper, 2).onViewDetachedFromWindow(view)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(ran || manager.removeAccessibilityStateChangeListener(state))
        assertNull(bottom.h ?: side.c)
        val scroll = ScrollLayoutListenerHolder(ViewTreeObserver.OnGlobalLayoutListener {})
        scroll.observer = view.viewTreeObserver
        AttachStateListener(scroll, 7).onViewDetachedFromWindow(view)
        assertEquals(1, removed.size)
    }
}
