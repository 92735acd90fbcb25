// Stand-in for androidx.lifecycle's SavedStateHandle: values by key.
package androidx.lifecycle

class SavedStateHandle(initialState: Map<String, Any?>) {
    private val values = LinkedHashMap(initialState)

    operator fun <T> get(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return values[key] as T?
    }

    operator fun <T> set(key: String, value: T?) {
        // No value-type check, unlike AndroidX's set.
        values[key] = value
    }
}
