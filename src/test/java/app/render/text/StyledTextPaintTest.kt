/*
 * Tests how StyledTextPaint turns brushes, colors, strokes, shadows, decorations and a fill mode
 * into Android Paint settings. Sizes and offsets are passed as two float bit patterns packed into
 * one Long, built by packed. Colors are Longs whose top 32 bits hold the ARGB value, as the
 * shifted literals show. Shader creation is counted to see when a shader brush's shader is reused.
 */
package app.render.text

import android.graphics.BlendMode
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import decoration.DecorationFlags
import drawstyle.FillStyle
import drawstyle.StrokeStyle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paint.ShaderedBrush
import paint.ShadowSpec
import paint.SolidColorBrush

@RunWith(RobolectricTestRunner::class)
class StyledTextPaintTest {
    /**
     * Puts x's raw bits in the high 32 bits and y's in the low 32; masking y keeps its sign
     * extension out of the high half.
     */
    private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun colorAndShaderBrushes() {
        val paint = StyledTextPaint(0)
        // An opaque color at alpha 0.5 comes out as 0x80, since 255 × 0.5 = 127.5 ends up as 128.
        paint.setBrush(SolidColorBrush(0xff112233L shl 32), 0L, 0.5f)
        assertEquals(0x80112233.toInt(), paint.getColor())
        var made = 0
        val brush = object : ShaderedBrush() {
            override fun createShader(size: Long): Shader {
                made++
                return LinearGradient(0f, 0f, Float.fromBits((size shr 32).toInt()), 0f, 0, -1, Shader.TileMode.CLAMP)
            }
        }
        paint.setBrush(brush, packed(40f, 10f), 0.25f)
        val shader = paint.getShader()
        // The same brush with the same size reuses the shader, so made stays at 1.
        paint.setBrush(brush, packed(40f, 10f), 0.25f)
        // An unspecified size keeps the shader made before.
        paint.setBrush(brush, 9205357640488583168L, 0.25f)
        assertEquals(1, made)
        assertSame(shader, paint.getShader())
        // Alpha 0.25 gives 64, from 255 × 0.25 = 63.75.
        assertEquals(64, paint.alpha)
        // A different width makes a new shader.
        paint.setBrush(brush, packed(80f, 10f), 1f)
        assertEquals(2, made)
        // The unspecified color is skipped; a color clears the shader.
        paint.applyColor(16L)
        assertEquals(2, made)
        paint.applyColor(0xff00ff00L shl 32)
        assertEquals(0xff00ff00.toInt(), paint.getColor())
        assertNull(paint.getShader())
    }

    @Test
    fun strokeShadowDecorationAndFillMode() {
        val paint = StyledTextPaint(0)
        // Width 3 becomes strokeWidth, and the two ints map to Join.ROUND and Cap.SQUARE.
        paint.applyStroke(StrokeStyle(3f, 5f, 1, 2))
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(3f, paint.strokeWidth)
        assertEquals(Paint.Join.ROUND to Paint.Cap.SQUARE, paint.strokeJoin to paint.strokeCap)
        paint.applyStroke(FillStyle.INSTANCE)
        assertEquals(Paint.Style.FILL, paint.style)

        paint.applyShadow(ShadowSpec(0xff0000ffL shl 32, packed(2f, 3f), 0f))
        val shadow = shadowOf(paint)
        // A zero blur radius is stored as Float.MIN_VALUE, the smallest positive float, rather
        // than as 0.
        assertEquals(listOf(Float.MIN_VALUE, 2f, 3f), listOf(shadow.shadowRadius, shadow.shadowDx, shadow.shadowDy))
        assertEquals(0xff0000ff.toInt(), shadow.shadowColor)

        // Value 2 sets strike-through only; 3 also sets underline, so the bits combine.
        paint.applyTextDecoration(DecorationFlags(2))
        assertTrue(paint.isStrikeThruText && !paint.isUnderlineText)
        paint.applyTextDecoration(DecorationFlags(3))
        assertTrue(paint.isStrikeThruText && paint.isUnderlineText)

        // Fill mode 13 maps to BlendMode.MODULATE.
        paint.setFillMode(13)
        assertEquals(BlendMode.MODULATE, paint.blendMode)
    }
}
