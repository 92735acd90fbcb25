package callbacks

import draw.CacheDrawNode
import draw.CacheDrawScope

/** A block run under read observation; [kind] selects what it runs. */
class ObserverWrapper(val kind: Int, val target: Any?, val argument: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The cache build: runs the node's buildCache on its scope, which sets the draw result.
            18 -> (target as CacheDrawNode).buildCache(argument as CacheDrawScope)
        }
    }
}
