/*
 * Lets callers name a read-only coroutine StateFlow by another alias.
 */
package flows

typealias ObservableState<T> = kotlinx.coroutines.flow.StateFlow<T>
