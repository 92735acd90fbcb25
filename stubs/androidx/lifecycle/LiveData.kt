// Stands in for androidx.lifecycle's LiveData and MutableLiveData (observers hear each value) and Transformations' distinctUntilChanged.
package androidx.lifecycle

open class LiveData<T> {
    private val observers = ArrayList<(T) -> Unit>()
    private var current: Any? = NOT_SET

    @Suppress("UNCHECKED_CAST")
    fun getValue(): T? = current.takeIf { it !== NOT_SET } as T?

    fun observeForever(observer: (T) -> Unit) {
        observers += observer
        @Suppress("UNCHECKED_CAST")
        if (current !== NOT_SET) observer(current as T)
    }

    protected open fun setValue(value: T) {
        current = value
        observers.toList().forEach { it(value) }
    }

    internal fun isSet() = current !== NOT_SET

    private companion object {
        val NOT_SET = Any()
    }
}

open class MutableLiveData<T> : LiveData<T>() {
    public override fun setValue(value: T) = super.setValue(value)
}

/** A LiveData that takes each of the source's values that differs (by equals) from the last. */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val output = MutableLiveData<T>()
    observeForever { if (!output.isSet() || output.getValue() != it) output.setValue(it) }
    return output
}
