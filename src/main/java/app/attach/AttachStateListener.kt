/*
 * Holds one attach-state listener that does a different job for each value of kind, with target
 * cast to the type that job needs. On attach, kinds 2, 5 and 6 register accessibility or
 * component-callback listeners. On detach, the same kinds remove them again, and the other kinds
 * release a pooling view, cancel a job, or remove a global layout listener. Kind 6 relies on the
 * holder's observerRegistered flag to keep registration and unregistration paired. Kinds 4, 7 and
 * every kind above 7 unregister this listener from the view during detach, so after one detach
 * they no longer react to that view.
 */
package app.attach

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.View
import com.evdatra.loyalty.R
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import config.ComponentCallbacksHolder
import coroutines.Job
import layout.LayoutListenerHolder
import layout.ScrollLayoutListenerHolder
import ui.AccessibilityHelper
import ui.PoolingContainerView
import viewtree.ParentGetter
import widget.SearchBarView

/** Attach-state listener whose behaviour on [target] is selected by [kind]. */
class AttachStateListener(
    val target: Any,
    val kind: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Kinds not listed here need no work on attach.
        when (kind) {
            2 -> {
                val helper = target as AccessibilityHelper
                // This adds the same listener objects that detach removes for kind 2, so each
                // attach and detach pair keeps the manager's listener set balanced.
                val manager = helper.accessibilityManager
                // Refreshes the snapshot of enabled services on every attach. FEEDBACK_ALL_MASK
                // matches every feedback type, so no service is filtered out.
                helper.enabledServices = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                manager.addAccessibilityStateChangeListener(helper.accessibilityStateChangeListener)
                manager.addTouchExplorationStateChangeListener(helper.touchExplorationStateChangeListener)
            }
            5 -> {
                val helper = target as SearchBarView
                // The search bar's listener is registered only when it exists, the manager is
                // non-null and the search bar itself reports being attached; otherwise nothing is
                // registered.
                if (helper.touchExplorationStateChangeListener != null) {
                    val manager = helper.accessibilityManager
                    if (manager != null && helper.isAttachedToWindow) {
                        manager.addTouchExplorationStateChangeListener(
                            helper.touchExplorationStateChangeListener)
                    }
                }
            }
            6 -> {
                val ctx = view.getContext()
                val holder = target as ComponentCallbacksHolder
                // The flag stops a second registration with the application context if attach
                // fires twice without a detach. The application context outlives the view, so an
                // extra registration would leave the callbacks held there.
                if (!holder.observerRegistered) {
                    ctx.applicationContext.registerComponentCallbacks(holder.componentCallbacks)
                    holder.observerRegistered = true
                }
            }
        }
    }

    /**
     * Each kind here undoes what attach set up, or tears down state owned by target, when the view
     * leaves the window.
     */
    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                val listener = behavior.h
                // The stored listener is cleared only after it has actually been removed. With a
                // null manager it stays stored and nothing is removed.
                if (listener != null) {
                    val manager = behavior.g
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                        behavior.h = null
                    }
                }
            }
            1 -> {
                val behavior = target as HideViewOnScrollBehavior<*>
                val listener = behavior.c
                if (listener != null) {
                    val manager = behavior.b
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                        behavior.c = null
                    }
                }
            }
            2 -> {
                val helper = target as AccessibilityHelper
                // The pending runnable is removed first so it cannot run on the handler after the
                // view has detached.
                helper.handler.removeCallbacks(helper.pendingRunnable)
                val manager = helper.accessibilityManager
                manager.removeAccessibilityStateChangeListener(helper.accessibilityStateChangeListener)
                manager.removeTouchExplorationStateChangeListener(helper.touchExplorationStateChangeListener)
            }
            3 -> {
                val helper = target as PoolingContainerView
                // Only release when no ancestor view is tagged as a pooling container.
                val isWithinPooling = generateSequence(helper.parent, ParentGetter).any { parent ->
                    if (parent !is View) return@any false
                    // A missing tag, or a tag that is not a Boolean, counts as false. The walk
                    // goes up through ParentGetter until it returns null.
                    val tag = parent.getTag(R.id.is_pooling_container_tag) as? Boolean
                    tag ?: false
                }
                // When any ancestor carries the tag, the view is left unreleased by this listener.
                if (!isWithinPooling) {
                    helper.release()
                }
            }
            4 -> {
                // The listener removes itself before cancelling, so this listener cancels the job
                // at most once even if the view attaches again.
                view.removeOnAttachStateChangeListener(this)
                (target as Job).cancel(null)
            }
            5 -> {
                val helper = target as SearchBarView
                val listener = helper.touchExplorationStateChangeListener
                if (listener != null) {
                    val manager = helper.accessibilityManager
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                    }
                }
            }
            6 -> {
                val ctx = view.getContext()
                val holder = target as ComponentCallbacksHolder
                if (holder.observerRegistered) {
                    ctx.applicationContext.unregisterComponentCallbacks(holder.componentCallbacks)
                    holder.observerRegistered = false
                }
            }
            7 -> {
                val helper = target as ScrollLayoutListenerHolder
                // A ViewTreeObserver that is no longer alive cannot have listeners removed, so it
                // is swapped for the view's current observer first. With a null observer, no
                // listener is removed, but this listener still unregisters itself.
                helper.observer?.let { obs ->
                    if (!obs.isAlive) helper.observer = view.getViewTreeObserver()
                    helper.observer!!.removeGlobalOnLayoutListener(helper.listener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            else -> {
                // Every kind above 7, and any negative kind, lands here and requires target to be
                // a LayoutListenerHolder. Apart from that, the teardown matches kind 7.
                val helper = target as LayoutListenerHolder
                helper.observer?.let { obs ->
                    if (!obs.isAlive) helper.observer = view.getViewTreeObserver()
                    helper.observer!!.removeGlobalOnLayoutListener(helper.listener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
