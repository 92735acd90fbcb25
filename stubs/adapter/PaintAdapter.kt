// Stand-in for Compose UI's AndroidPaint (renamed adapter.PaintAdapter)
package adapter

import android.graphics.BlendMode
import android.graphics.Paint
import android.graphics.Shader

/** Sets Compose's paint values (blend mode, style, join and cap ordinals) on an Android paint. */
class PaintAdapter(@JvmField val internalPaint: Any) {
    @JvmField var shader: Shader? = null

    fun setMode(mode: Int) {
        (internalPaint as Paint).blendMode = BlendMode.values()[mode]
    }

    fun setStyle(style: Int) {
        (internalPaint as Paint).style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    fun setStrokeJoin(join: Int) {
        (internalPaint as Paint).strokeJoin = Paint.Join.values()[join]
    }

    fun setStrokeCap(cap: Int) {
        (internalPaint as Paint).strokeCap = Paint.Cap.values()[cap]
    }
}
