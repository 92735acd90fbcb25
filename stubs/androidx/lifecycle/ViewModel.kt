// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel): keeps closeables, closed on clear.
package androidx.lifecycle

abstract class ViewModel {
    private val closeables = mutableMapOf<String, AutoCloseable>()

    fun addCloseable(key: String, closeable: AutoCloseable) {
        // After clear, AndroidX closes an added closeable at once; this stub keeps it.
        synchronized(closeables) { closeables[key] = closeable }
    }

    fun getCloseable(key: String): AutoCloseable? = synchronized(closeables) { closeables[key] }

    protected open fun onCleared() {
    }

    fun clear() {
        synchronized(closeables) {
            closeables.values.forEach { it.close() }
            closeables.clear()
        }
        onCleared()
    }
}
