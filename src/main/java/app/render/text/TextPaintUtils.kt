package app.render.text

import android.text.TextPaint

/** The text paint's alpha setter under the name Java callers use: TextPaintAlpha.update. */
object TextPaintUtils {
    @JvmStatic
    fun setAlpha(paint: TextPaint, alpha: Float) = TextPaintAlpha.update(paint, alpha)
}
