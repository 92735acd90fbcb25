package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The screen's launch callback (kind 6): navigates in scope, handing the destination the result callback. */
class LaunchAction(val scope: CoroutineScope, val navigate: Function1<*, *>, val callback: Function1<*, *>, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = scope.launch { (navigate as (Any?) -> Any?)(callback) }
}
