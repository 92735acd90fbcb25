// Stands in for Compose runtime's MutableState; it is a readable State (state.ReadableState) too.
package androidx.compose.runtime

interface MutableState<T> : state.ReadableState {
    override var value: T
}
