package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' launch with its defaults mask, under another name: Vd.D_2. */
object Jobs {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        Vd.D_2.z(scope, context, block as Function2<*, *, *>, mask)

    /** The same for a block compiled as a suspend lambda class. */
    @JvmStatic
    @JvmName("launchCompiled")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job = Vd.D_2.z(scope, context, block, mask)
}
