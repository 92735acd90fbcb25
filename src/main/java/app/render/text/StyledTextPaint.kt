/*
 * A TextPaint that remembers the decoration, fill mode, shadow, color, brush and stroke it last
 * applied, so most setters return early or skip work when given the same value again. Lower-level
 * changes go through a PaintAdapter that delegate() creates on first use and then reuses. Color
 * and shader exclude each other. applyColor drops the brush, shader state, size and shader, while
 * a shader brush clears the remembered color. A solid brush is routed through applyColor.
 */
package app.render.text

import adapter.PaintAdapter
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import colors.ColorMath
import decoration.DecorationFlags
import drawstyle.DrawStyleSpec
import drawstyle.FillStyle
import drawstyle.StrokeStyle
import geometry.Extent
import paint.ColorConversions
import paint.ColorValue
import paint.PaintBrush
import paint.ShaderedBrush
import paint.ShadowSpec
import paint.SolidColorBrush
import shaders.ShaderFactory
import state.ReadableState
import state.StateFactories

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    @JvmField
    var nativeDelegate: PaintAdapter? = null

    @JvmField
    var textDecoration: DecorationFlags? = null

    /**
     * Starts at 0, so a first setFillMode(0) leaves the adapter untouched.
     */
    @JvmField
    var fillMode: Int = 0

    @JvmField
    var shadow: ShadowSpec? = null

    @JvmField
    var color: ColorValue? = null

    @JvmField
    var brush: PaintBrush? = null

    /**
     * Holds the derived shader for the current brush and size, and is reset to null whenever a
     * solid color or a null brush takes over.
     */
    @JvmField
    var shaderState: ReadableState? = null

    @JvmField
    var shaderSize: Extent? = null

    @JvmField
    var stroke: DrawStyleSpec? = null

    fun delegate(): PaintAdapter = nativeDelegate ?: PaintAdapter(this).also { nativeDelegate = it }

    fun setFillMode(newFillMode: Int) {
        if (newFillMode == fillMode) return
        delegate().setMode(newFillMode)
        fillMode = newFillMode
    }

    fun setBrush(newBrush: PaintBrush?, size: Long, alpha: Float) {
        // A null brush clears the shader and everything cached for it, but leaves the current
        // color in place.
        if (newBrush == null) {
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
            return
        }

        when (newBrush) {
            is SolidColorBrush -> {
                // A solid brush becomes a plain color with the given alpha applied, which also
                // drops any shader state.
                this.applyColor(ColorMath.withAlpha(alpha, newBrush.color))
            }

            is ShaderedBrush -> {
                // The shader is rebuilt when the brush differs or the cached size is missing or
                // different. A null shaderSize makes the let yield null, and null != false is
                // true.
                if (newBrush != brush || shaderSize?.let { !Extent.sameSize(it.packed, size) } != false) {
                    // only recompute the shader if the brush / size has changed;
                    // 9205357640488583168L is the packed unspecified size
                    if (size != 9205357640488583168L) {
                        // With an unspecified size, the old brush, size and shader state are kept
                        // and reused below.
                        brush = newBrush
                        shaderSize = Extent(size)
                        shaderState = StateFactories.derived(ShaderFactory(newBrush, size))
                    }
                }
                val adapter = delegate()
                // The shader is read from the derived state and set on both the adapter and its
                // internal paint. It stays null when no state has been built yet.
                val value = shaderState?.value as Shader?
                adapter.shader = value
                (adapter.internalPaint as Paint).shader = value
                // Clearing the color means a later applyColor reapplies even the same color,
                // replacing this shader.
                color = null
                // Alpha for a shader brush is applied through TextPaintAlpha, not folded into a
                // color.
                TextPaintAlpha.update(this, alpha)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun applyColor(color: Long) {
        val col = this.color
        // 16L is the packed unspecified color
        if ((col == null || !ColorValue.sameColor(col.packed, color)) && color != 16L) {
            // A real color change also clears the brush, shader state, size and shader, so the
            // solid color is what gets drawn.
            this.color = ColorValue(color)
            setColor(ColorConversions.toArgb(color))
            shaderState = null
            brush = null
            shaderSize = null
            shader = null
        }
    }

    fun applyStroke(newStroke: DrawStyleSpec?) {
        // A null stroke keeps whatever style was applied last.
        if (newStroke == null) return
        if (stroke != newStroke) {
            stroke = newStroke
            // FillStyle sets the fill style directly. A StrokeStyle sets stroke width, miter, join
            // and cap through the adapter and clears any path effect. Any other spec throws.
            if (newStroke == FillStyle.INSTANCE) {
                style = Paint.Style.FILL
            } else {
                if (newStroke is StrokeStyle) {
                    delegate().setStyle(1)
                    (delegate().internalPaint as Paint).strokeWidth = newStroke.width
                    (delegate().internalPaint as Paint).strokeMiter = newStroke.miter
                    delegate().setStrokeJoin(newStroke.join)
                    delegate().setStrokeCap(newStroke.cap)
                    (delegate().internalPaint as Paint).pathEffect = null
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    fun applyShadow(newShadow: ShadowSpec?) {
        // ShadowSpec.NONE removes the shadow layer. Any other new spec sets a layer from its blur,
        // offset and color.
        if (newShadow == null || shadow == newShadow) return
        shadow = newShadow
        if (newShadow == ShadowSpec.NONE) {
            clearShadowLayer()
        } else {
            // A blur of 0 is raised to Float.MIN_VALUE because Android's setShadowLayer removes
            // the layer when the radius is 0.
            val blurRadius = newShadow.blurRadius
            // the offset packs x in the high and y in the low 32 bits
            setShadowLayer(
                blurRadius.let { if (it == 0f) Float.MIN_VALUE else it },
                Float.fromBits((newShadow.offset shr 32).toInt()),
                Float.fromBits((newShadow.offset and 0xffffffffL).toInt()),
                ColorConversions.toArgb(newShadow.color)
            )
        }
    }

    fun applyTextDecoration(newDecoration: DecorationFlags?) {
        if (newDecoration == null || textDecoration == newDecoration) {
            return
        }
        textDecoration = newDecoration
        // bit 1 marks underline, bit 2 marks strike-through
        val mask = newDecoration.mask
        // (mask or 1) == mask holds only when bit 1 is set. For example, mask 3 turns on both
        // underline and strike-through, while mask 2 turns on strike-through only.
        isUnderlineText = (mask or 1) == mask
        isStrikeThruText = (mask or 2) == mask
    }
}
