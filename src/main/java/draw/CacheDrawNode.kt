/*
 * Caches the DrawResult built by buildCache and replays its block on each draw until the cache is
 * invalidated. The rebuild runs inside LayoutNodes.observeReads, which ties the cached result to
 * the state read during the build. Reset, remeasure, detach, layout changes and changed observed
 * reads all go through invalidateDrawCache, so the next draw rebuilds.
 */
package draw

import callbacks.ObserverWrapper
import checks.StringBuilderUtils
import drawing.DrawResult
import geometry.ExceptionMapper
import modifier.NodeChainEntry
import node.DrawNode
import node.DrawingScope
import node.LayoutNodes
import node.ObserverNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CacheDrawNode(
    val cache: CacheDrawScope,
    var buildCache: CacheDrawScope.() -> DrawResult
) : NodeChainEntry(), ObserverNode, DrawCacheParams, DrawNode {
    var cacheValid = false

    init {
        // The scope's density and fontScale then come from this node's layout node.
        cache.densityProvider = this
    }

    override fun onReset() {
        invalidateDrawCache()
    }

    /**
     * Clears the flag and the stored result, then requests a redraw so draw rebuilds.
     */
    fun invalidateDrawCache() {
        cacheValid = false
        cache.drawResult = null
        LayoutNodes.invalidateDraw(this)
    }

    override fun onRemeasured() {
        invalidateDrawCache()
    }

    override fun onAttach() {
    }

    override fun onDetach() {
        invalidateDrawCache()
    }

    override fun draw(drawScope: DrawingScope) {
        if (!cacheValid) {
            // The stored result is cleared first, so an old result cannot satisfy the null check
            // below when the rebuild sets no new one.
            cache.drawResult = null
            LayoutNodes.observeReads(this, ObserverWrapper(18, this, cache))
            if (cache.drawResult == null) {
                throw StringBuilderUtils.illegalState("DrawResult not defined, did you forget to call onDraw?")
            }
            // Later draws skip the rebuild until an invalidation clears this flag.
            cacheValid = true
        }
        val drawResult = cache.drawResult!!
        // Only this block runs on every draw; the costly build runs once per invalidation.
        val function = drawResult.block as Function1<DrawingScope, *>
        function(drawScope)
    }

    override fun onLayoutChanged() {
        invalidateDrawCache()
    }

    override fun getPackedSize(): Long = ExceptionMapper.toSize(LayoutNodes.requireCoordinator(this, 128).measuredSize)

    override fun onObservedReadsChanged() {
        invalidateDrawCache()
    }

    override val density: Density
        get() = LayoutNodes.requireLayoutNode(this).density

    override val layoutDirection: LayoutDirection
        get() = LayoutNodes.requireLayoutNode(this).layoutDirection
}
