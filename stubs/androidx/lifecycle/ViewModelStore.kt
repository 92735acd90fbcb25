// Stand-in for androidx.lifecycle's ViewModelStore: view models by key.
package androidx.lifecycle

class ViewModelStore {
    private val map = LinkedHashMap<String, ViewModel>()

    fun put(key: String, viewModel: ViewModel) {
        map.put(key, viewModel)?.clear()
    }

    operator fun get(key: String): ViewModel? = map[key]
}
