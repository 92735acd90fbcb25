// Stand-in for Compose UI's Color.modulate (renamed colors.ColorMath)
package colors

object ColorMath {
    /** Scales the alpha of an sRGB color packed as ARGB in the high 32 bits; NaN or 1 and above keep it. */
    fun withAlpha(alpha: Float, color: Long): Long {
        if (alpha.isNaN() || alpha >= 1f) return color
        val scaled = ((color ushr 56) / 255f * alpha * 255f + 0.5f).toLong()
        return (color and 0x00ffffffffffffffL) or (scaled shl 56)
    }
}
