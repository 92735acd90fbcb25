package draw

import drawing.DensityDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** What a cache build may read about the node it draws for. */
interface DrawCacheParams {
    val density: Density
    val layoutDirection: LayoutDirection

    /** The size as two packed floats; 9205357640488583168L when unspecified. */
    fun getPackedSize(): Long
}

/** Used until a CacheDrawNode takes over: unspecified size, left to right, density 1. */
enum class EmptyDrawCacheParams : DrawCacheParams {
    INSTANCE;

    override val density: Density get() = DensityDefaults.defaultDensity
    override val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr
    override fun getPackedSize(): Long = 9205357640488583168L
}
