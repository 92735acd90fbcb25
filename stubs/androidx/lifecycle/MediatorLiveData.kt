// Stand-in for androidx.lifecycle's MediatorLiveData: the value last set, and its version (one more each set, as LiveData counts).
package androidx.lifecycle

open class MediatorLiveData<T> {
    var version = -1
        private set
    var value: T? = null
        set(next) {
            field = next
            version++
        }
}
