/*
 * Gives a build block density values from its provider and keeps the DrawResult the block
 * registers.
 */
package draw

import drawing.DrawResult
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Density

class CacheDrawScope : Density {
    /**
     * Stays EmptyDrawCacheParams until a node assigns itself.
     */
    var densityProvider: DrawCacheParams = EmptyDrawCacheParams.INSTANCE

    override val fontScale: Float
        get() = densityProvider.density.fontScale

    override val density: Float
        get() = densityProvider.density.density

    var drawResult: DrawResult? = null

    /**
     * Each call replaces any earlier stored result.
     */
    fun onDrawWithCache(onBuildDrawCache: Function1<*, *>): DrawResult {
        val result = DrawResult()
        result.block = onBuildDrawCache as Lambda<*>
        drawResult = result
        return result
    }
}
