// Stands in for androidx.lifecycle.viewmodel.CreationExtras (AndroidX Lifecycle): values by key.
package androidx.lifecycle.viewmodel

abstract class CreationExtras {
    internal val map: MutableMap<Key<*>, Any?> = LinkedHashMap()

    interface Key<T>

    object Empty : CreationExtras()

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = map[key] as T?
}

class MutableCreationExtras : CreationExtras() {
    operator fun <T> set(key: Key<T>, value: T) {
        map[key] = value
    }
}
