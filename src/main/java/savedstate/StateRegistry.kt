package savedstate

import android.os.Bundle

/**
 * Keeps the state providers by key. performSave puts each provider's bundle under its key (and
 * keeps restored bundles not yet consumed); performRestore takes them back, and each key's bundle
 * is then consumed once.
 */
class StateRegistry {
    private val providers = LinkedHashMap<String, StateProvider>()
    private var restoredState: Bundle? = null

    fun registerProvider(key: String, provider: StateProvider) {
        require(providers.putIfAbsent(key, provider) == null) {
            "SavedStateProvider with the given key is already registered"
        }
    }

    fun performRestore(savedState: Bundle?) {
        restoredState = savedState?.getBundle(SAVED_COMPONENTS_KEY)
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
