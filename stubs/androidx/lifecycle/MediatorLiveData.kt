// Stand-in for androidx.lifecycle's MediatorLiveData: the value last set.
package androidx.lifecycle

open class MediatorLiveData<T> {
    var value: T? = null
}
