package app.compose

import app.navigation.RouteController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The screen's back press: the event handler gets the controller and both callbacks, in scope. */
class BackAction(
    val handler: Function3<*, *, *, *>,
    val scope: CoroutineScope,
    val controller: RouteController,
    val callback: Function1<*, *>,
    val navigate: Function1<*, *>,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = scope.launch { (handler as (Any?, Any?, Any?) -> Any?)(controller, navigate, callback) }
}
