// Stand-in for androidx.lifecycle's ViewModelStoreOwner under its shipped name v0_2.
package androidx.lifecycle

interface v0_2 {
    val viewModelStore: m0_2
}
