package app.render.text

import android.text.TextPaint
import kotlin.math.roundToInt

object TextPaintAlpha {
    /** Sets a 0..1 alpha, clamped, as 0..255; NaN leaves the paint's alpha as it is. */
    fun update(paint: TextPaint, alpha: Float) {
        if (!alpha.isNaN()) {
            paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }
    }
}
