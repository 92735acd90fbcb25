package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.G_2
import androidx.lifecycle.m0_2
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
    public var hostLifecycleState: androidx.lifecycle.t = entry.hostLifecycleState
    val viewModelStoreProvider: ViewModelStoreProvider? = entry.viewModelStoreProvider
    val route: String = entry.route
    val savedState: Bundle? = entry.savedState

    var initialized = false
    val savedStateController = SavedStateController(EntryStateOwner(entry, SwitchAction(entry, 23)))
    val lifecycleRegistry = G_2(entry)
    var maxLifecycle: androidx.lifecycle.t = androidx.lifecycle.t.INITIALIZED
    /**
     * Reading .value at once creates the store during construction, not on first use.
     */
    val viewModelStore: m0_2 =
        lazy(ViewModelInitializer(0)).value as m0_2
    /**
     * Unlike viewModelStore, this value is created only when first read.
     */
    val defaultViewModelProvider: Lazy<Any?> = lazy(ViewModelInitializer(1))

    /** copyArguments under its shipped name. */
    fun a(): Bundle? = copyArguments()

    fun copyArguments(): Bundle? {
        // Returns null when there are no arguments. Otherwise callers get a top-level copy they
        // can change without touching arguments.
        val current = this.arguments ?: return null
        val bundle = bundleOf()
        bundle.putAll(current)
        return bundle
    }

    fun updateLifecycle() {

        // Setup runs once per entry. Attach comes before restore, and savedState may be null.
        if (!initialized) {

            this.savedStateController.registry.attach()
            this.initialized = true

            if (this.viewModelStoreProvider != null) {
                androidx.lifecycle.j0_2.c(this.entry)
            }

            this.savedStateController.restore(this.savedState)
        }

        val hostState: androidx.lifecycle.t = this.hostLifecycleState
        val targetState: androidx.lifecycle.t = this.maxLifecycle

        // The registry moves to the state with the lower ordinal. Equal ordinals take
        // maxLifecycle, so a max of INITIALIZED caps the entry there whatever the host reaches.
        if (hostState.ordinal < targetState.ordinal) {

            this.lifecycleRegistry.g(hostState)

        } else {

            this.lifecycleRegistry.g(targetState)
        }
    }

    override fun toString(): String = "${this.entry::class.simpleName}(${this.route}) destination=${this.destination}"
}
