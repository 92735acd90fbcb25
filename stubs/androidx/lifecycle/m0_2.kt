// Stand-in for androidx.lifecycle's ViewModelStore under its shipped name m0_2: view models by key.
package androidx.lifecycle

class m0_2 {
    private val map = LinkedHashMap<String, ViewModel>()

    fun put(key: String, viewModel: ViewModel) {
        map.put(key, viewModel)?.clear()
    }

    operator fun get(key: String): ViewModel? = map[key]
}
