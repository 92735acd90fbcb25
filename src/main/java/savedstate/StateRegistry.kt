package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import stateowner.EntryStateOwner

/**
 * Keeps the state providers by key. performSave puts each provider's bundle under its key (and
 * keeps restored bundles not yet consumed); performRestore takes them back, once, and each key's
 * bundle is then consumed once. [owner] is the one a SavedStateController attaches it to.
 */
class StateRegistry(private val owner: EntryStateOwner? = null) {
    private val providers = LinkedHashMap<String, StateProvider>()
    var attached = false
        private set
    var restored = false
        private set
    /** The components' state from the saved bundle; null when none was saved. */
    var restoredState: Bundle? = null
        private set

    /** Allowed only while the owner is being set up, before its lifecycle moves. */
    fun attach() {
        check(owner!!.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        owner.onAttach()
        attached = true
    }

    fun registerProvider(key: String, provider: StateProvider) {
        require(providers.putIfAbsent(key, provider) == null) {
            "SavedStateProvider with the given key is already registered"
        }
    }

    fun performRestore(savedState: Bundle?) {
        check(!restored) { "SavedStateRegistry was already restored." }
        restoredState = savedState?.getBundle(SAVED_COMPONENTS_KEY)
        restored = true
    }

    fun consumeRestoredStateForKey(key: String): Bundle? {
        val state = restoredState ?: return null
        val result = state.getBundle(key)
        state.remove(key)
        if (state.isEmpty) restoredState = null
        return result
    }

    fun performSave(outBundle: Bundle) {
        val components = Bundle()
        restoredState?.let { components.putAll(it) }
        for ((key, provider) in providers) components.putBundle(key, provider.saveState())
        if (!components.isEmpty) outBundle.putBundle(SAVED_COMPONENTS_KEY, components)
    }

    private companion object {
        const val SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"
    }
}
