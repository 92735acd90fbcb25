// Stand-in for Compose UI's colors, brushes and shadow (Color, Brush, SolidColor, ShaderBrush, Shadow), renamed paint.*
package paint

import android.graphics.Shader

/** A color packed as Compose packs it: sRGB ARGB in the high 32 bits; 16L is unspecified. */
data class ColorValue(val packed: Long) {
    companion object {
        fun sameColor(first: Long, second: Long) = first == second
    }
}

object ColorConversions {
    fun toArgb(color: Long) = (color ushr 32).toInt()
}

abstract class PaintBrush

data class SolidColorBrush(val color: Long) : PaintBrush()

abstract class ShaderedBrush : PaintBrush() {
    /** [size] packs width and height as float bits. */
    abstract fun createShader(size: Long): Shader
}

/** [offset] packs x in the high and y in the low 32 bits as float bits. */
data class ShadowSpec(val color: Long, val offset: Long, val blurRadius: Float) {
    companion object {
        @JvmField val NONE = ShadowSpec(0xff000000L shl 32, 0L, 0f)
    }
}
