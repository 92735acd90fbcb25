package graphics

import android.graphics.RenderNode

/** The platform side of a GraphicsLayer: its RenderNode, and the clip it applies to it. */
class PlatformLayer(val renderNode: RenderNode = RenderNode("GraphicsLayer")) {
    var alpha = 1f
    var shadowElevation = 0f
    var outlineIsProvided = false
    var clip = false
        private set

    fun setClip(clip: Boolean) {
        this.clip = clip
        applyClip()
    }

    /** A clipping layer clips to its outline when one is provided, otherwise to its bounds. */
    fun applyClip() {
        renderNode.setClipToBounds(clip && !outlineIsProvided)
        renderNode.setClipToOutline(clip && outlineIsProvided)
    }
}
