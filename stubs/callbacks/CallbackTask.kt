// Stand-in for a launched callback pair (renamed callbacks.CallbackTask): calls onFirst, then onSecond, with the scope.
package callbacks

import kotlinx.coroutines.CoroutineScope

class CallbackTask(val onFirst: Function1<*, *>, val onSecond: Function1<*, *>) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (onFirst as (Any?) -> Any?)(scope)
        (onSecond as (Any?) -> Any?)(scope)
    }
}
