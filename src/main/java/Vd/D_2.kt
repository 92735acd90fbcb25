package Vd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' BuildersKt under the name the shipped code uses. */
object D_2 {
    /**
     * launch with its defaults mask: bit 1 leaves the context empty, bit 2 the start DEFAULT. The
     * block is a compiled suspend lambda taking the scope.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun z(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            block = block as suspend CoroutineScope.() -> Unit,
        )
}
