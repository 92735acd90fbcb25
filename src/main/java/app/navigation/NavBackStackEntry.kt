/*
 * Wraps a listener entry as a back stack entry that owns a lifecycle registry, a saved-state
 * controller and a view model store. The first updateLifecycle call attaches the saved-state
 * registry and restores saved state. Every call then sets the registry to the lower of the host
 * state and maxLifecycle.
 */
package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.enableSavedStateHandles
import app.dispatch.SwitchAction
import routing.Destination
import routing.ListenerEntry
import routing.ViewModelStoreProvider
import savedstate.SavedStateController
import stateowner.EntryStateOwner

class NavBackStackEntry(entry: ListenerEntry) {
    public val entry: ListenerEntry = entry
    val destination: Destination = entry.destination
    val arguments: Bundle? = entry.arguments
    public var hostLifecycleState: androidx.lifecycle.Lifecycle.State = entry.hostLifecycleState
    val viewModelStoreProvider: ViewModelStoreProvider? = entry.viewModelStoreProvider
    val route: String = entry.route
    val savedState: Bundle? = entry.savedState

    var initialized = false
    val savedStateController = SavedStateController(EntryStateOwner(entry, SwitchAction(entry, 23)))
    val lifecycleRegistry = LifecycleRegistry(entry)
    /**
     * Starts at INITIALIZED, so until it is raised the registry never goes above INITIALIZED.
     */
    var maxLifecycle: androidx.lifecycle.Lifecycle.State = androidx.lifecycle.Lifecycle.State.INITIALIZED
    /**
     * Created while the entry is constructed, because .value is read at once; kind 0 yields a new
     * ViewModelStore.
     */
    val viewModelStore: ViewModelStore =
        lazy(ViewModelInitializer(0)).value as ViewModelStore
    val defaultViewModelProvider: Lazy<Any?> = lazy(ViewModelInitializer(1))

    /** copyArguments under its shipped name. */
    fun a(): Bundle? = copyArguments()

    fun copyArguments(): Bundle? {
        // Null when there are no arguments; otherwise a new bundle, so adding or removing keys on
        // it leaves the original alone.
        val current = this.arguments ?: return null
        val bundle = bundleOf()
        bundle.putAll(current)
        return bundle
    }

    fun updateLifecycle() {

        if (!initialized) {

            this.savedStateController.registry.attach()
            this.initialized = true

            if (this.viewModelStoreProvider != null) {
                this.entry.enableSavedStateHandles()
            }

            // Restore runs after attach and uses the saved state captured at construction.
            this.savedStateController.restore(this.savedState)
        }

        val hostState: androidx.lifecycle.Lifecycle.State = this.hostLifecycleState
        val targetState: androidx.lifecycle.Lifecycle.State = this.maxLifecycle

        // Comparing ordinals picks the lower state: host STARTED with max RESUMED gives STARTED,
        // and host RESUMED with max CREATED gives CREATED.
        if (hostState.ordinal < targetState.ordinal) {

            this.lifecycleRegistry.currentState = hostState

        } else {

            this.lifecycleRegistry.currentState = targetState
        }
    }

    override fun toString(): String = "${this.entry::class.simpleName}(${this.route}) destination=${this.destination}"
}
