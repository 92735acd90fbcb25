package saveable

import android.os.Bundle

/** Owns the [registry] of saveable values written into the saved-state bundle. */
class BundleOwner(val registry: Registry) {
    /** Value providers by key; each key keeps the list of its providers' current values. */
    class Registry {
        private val providers = LinkedHashMap<String, MutableList<() -> Any?>>()

        fun register(key: String, provider: () -> Any?) {
            providers.getOrPut(key) { ArrayList() }.add(provider)
        }

        fun writeTo(bundle: Bundle) {
            for ((key, list) in providers) {
                bundle.putSerializable(key, ArrayList(list.map { it() }))
            }
        }
    }
}
