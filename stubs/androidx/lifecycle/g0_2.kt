// Stand-in for androidx.lifecycle's SavedStateHandle under its shipped name g0_2: values by key.
package androidx.lifecycle

class g0_2(initialState: Map<String, Any?>) {
    private val values = LinkedHashMap(initialState)

    operator fun <T> get(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return values[key] as T?
    }

    operator fun <T> set(key: String, value: T?) {
        values[key] = value
    }
}
