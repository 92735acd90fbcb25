/*
 * Checks that a CacheDrawNode runs its build lambda on the first draw, replays the cached draw
 * block on later draws, and rebuilds only after onLayoutChanged. The cache scope reads density and
 * font scale from the attached layout node.
 */
package draw

import graphics.EmptyDrawBlock
import node.DrawingScope
import node.LayoutNode
import org.junit.Assert.*
import org.junit.Test
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CacheDrawNodeTest {
    private val scope = object : DrawingScope {}

    /**
     * Attaches a layout node with density 2 and font scale 1.5, so the tests can see those values
     * reach the cache scope.
     */
    private fun node(build: CacheDrawScope.() -> drawing.DrawResult) = CacheDrawNode(CacheDrawScope(), build).apply {
        layoutNode = LayoutNode(object : Density {
            override val density = 2f
            override val fontScale = 1.5f
        }, LayoutDirection.Rtl)
    }

    @Test
    fun buildsOnceReplaysEachDrawAndRebuildsAfterInvalidation() {
        var builds = 0
        val drawn = mutableListOf<Any>()
        val node = node {
            builds++
            val density = density
            onDrawWithCache { drawScope: DrawingScope -> drawn.add(drawScope); drawn.add(density) }
        }
        node.draw(scope)
        node.draw(scope)
        assertEquals(1, builds)
        assertEquals(listOf(scope, 2f, scope, 2f), drawn)
        node.onLayoutChanged()
        node.draw(scope)
        assertEquals(2, builds)
        assertEquals(1.5f, node.cache.fontScale)
    }

    @Test
    fun refusesABuildThatSetNoResultAndRetriesOnTheNextDraw() {
        var setResult = false
        // Returning a DrawResult made directly, without onDrawWithCache, leaves the cache with no
        // result, so draw throws. Once the flag flips, the next draw builds again instead of
        // keeping the failure.
        val node = node { if (setResult) onDrawWithCache(EmptyDrawBlock) else drawing.DrawResult() }
        val error = runCatching { node.draw(scope) }.exceptionOrNull()
        assertEquals("DrawResult not defined, did you forget to call onDraw?", error?.message)
        setResult = true
        node.draw(scope)
        assertSame(EmptyDrawBlock, node.cache.drawResult?.block)
    }
}
