package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A scope bound to no job: what is launched in it runs on its own until done. */
class DetachedScope private constructor() : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = EmptyCoroutineContext

    companion object {
        @JvmField
        val instance = DetachedScope()
    }
}
