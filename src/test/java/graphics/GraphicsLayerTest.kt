package graphics

import android.graphics.Path
import android.graphics.Rect
import android.os.Build
import collection.ObjectSet
import drawing.DrawScope
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import outlines.GenericOutline
import outlines.PathOutline
import outlines.RectOutline
import outlines.RoundedRectOutline

@RunWith(RobolectricTestRunner::class)
class GraphicsLayerTest {
    private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun outlineRulesAndAlpha() {
        val layer = GraphicsLayer(PlatformLayer())
        // No clip and no elevation: no outline.
        layer.setOutlineParams(packed(10f, 20f), packed(100f, 50f), 4f)
        assertFalse(layer.owner.outlineIsProvided)
        assertNull(layer.platformOutline)
        // Clip: a round rect from topLeft and the outline size.
        layer.clip = true
        layer.setOutlineParams(packed(10f, 20f), packed(100f, 50f), 5f)
        val bounds = Rect()
        assertTrue(layer.platformOutline!!.getRect(bounds))
        assertEquals(Rect(10, 20, 110, 70), bounds)
        assertEquals(5f, layer.platformOutline!!.radius)
        assertTrue(layer.owner.outlineIsProvided && layer.owner.renderNode.clipToOutline)
        assertTrue(layer.getOutline() is RoundedRectOutline)
        layer.setOutlineParams(packed(10f, 20f), packed(100f, 50f), 0f)
        assertEquals(RectOutline(geometry.Rect(10f, 20f, 110f, 70f)).rect, (layer.getOutline() as RectOutline).rect)
        // A path wins over the rect.
        val path = PathOutline(Path().apply { addRect(0f, 0f, 8f, 8f, Path.Direction.CW) })
        layer.outlinePath = path
        layer.cachedOutline = null
        layer.dirty = true
        layer.updateOutline()
        assertEquals(path, (layer.getOutline() as GenericOutline).path)
        assertTrue(layer.owner.renderNode.clipToOutline)
        layer.setAlpha(0.25f)
        assertEquals(0.25f, layer.owner.renderNode.alpha)
        // Before API 29 a concave path leaves the outline empty and clips by the path instead.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            // The host reports every path convex; this one answers as an L shape would.
            layer.outlinePath = PathOutline(object : Path() { override fun isConvex() = false }.apply { addRect(0f, 0f, 8f, 8f, Path.Direction.CW) })
            layer.dirty = true
            layer.updateOutline()
            assertTrue(layer.platformOutline!!.isEmpty && layer.usePathForClip && !layer.owner.renderNode.clipToOutline)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun childLayersNoLongerDrawnAreReleasedByCount() {
        val parent = GraphicsLayer(PlatformLayer())
        val kept = GraphicsLayer(PlatformLayer())
        val dropped = List(10) { GraphicsLayer(PlatformLayer()) }
        (dropped + kept).forEach { it.parentLayerUsages = 1; it.isReleased = true }
        parent.parentLayers.layer = kept
        parent.parentLayers.layerSet = ObjectSet<GraphicsLayer>().apply { dropped.forEach { add(it) } }
        // The new recording draws `kept` again, so the tracker takes it out of the old layers.
        parent.drawBlock = { _: DrawScope -> parent.parentLayers.oldLayer = null }
        parent.recordLayer(object : DrawScope {})
        assertEquals(List(10) { 0 }, dropped.map { it.parentLayerUsages })
        assertEquals(1, kept.parentLayerUsages)
        // Released with no parent using it, the parent lets go of its children too.
        parent.isReleased = true
        parent.discardDisplayList()
        assertEquals(0, kept.parentLayerUsages)
        assertNull(parent.parentLayers.layer)
    }
}
