/*
 * Keeps a platform render node's outline, clip and alpha in step with the values set on this
 * layer, and releases the child layers it draws. setOutlineParams stores a packed top-left, size
 * and corner radius, clears cachedOutline, sets dirty and calls updateOutline at once.
 * updateOutline then installs either the path outline or a rounded rect on the node. getOutline
 * builds the same geometry as a shape and caches it until the next change. recordLayer runs
 * drawBlock while parentLayers is tracking, then drops the children that the draw no longer uses.
 * decrementAndRelease and discardDisplayList free those children and the display list only after
 * isReleased is set and parentLayerUsages reaches zero.
 */
package graphics

import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import collection.ObjectSet
import drawing.DensityDefaults
import drawing.DrawParams
import drawing.DrawScope
import geometry.Offset
import geometry.Rect
import geometry.Size
import java.util.Locale
import outlines.GenericOutline
import outlines.OutlineShape
import outlines.PathOutline
import outlines.RectOutline
import outlines.RoundedRectOutline
import recording.Recorder
import roundrect.RoundRects
import runtime.InvalidateRunnable
import sizes.SizeConversions
import tracking.LayerTracker
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Wraps a platform render layer, keeps its outline up to date and tracks the child layers
 * drawn into it. The value 9205357640488583168L marks an unspecified size or offset.
 */
class GraphicsLayer(
  val owner: PlatformLayer,
) {

  /**
   * Created on first use and reused by both outline branches of updateOutline, so the node keeps
   * getting the same Outline object.
   */
  var platformOutline: Outline? = null

  var cornerRadius = 0f

  /**
   * Filled by getOutline and set back to null by setOutlineParams, so a cached shape lasts only
   * until the geometry next changes.
   */
  var cachedOutline: OutlineShape? = null

  /**
   * Path used as the outline instead of the round rect, if set.
   */
  var outlinePath: PathOutline? = null

  var clipPath: PathOutline? = null

  /**
   * True if the platform outline cannot clip the path.
   */
  var usePathForClip = false

  var drawParams: DrawParams? = null

  var recorder: Recorder? = null

  /**
   * Lowered by decrementAndRelease; discardDisplayList does its work only while this is zero.
   */
  var parentLayerUsages = 0

  var isReleased = false

  /**
   * The requested clipping; updateOutline may still turn clipping off on the owner when only a
   * path could clip.
   */
  var clip = false

  /**
   * Reused between calls so that computing path bounds allocates only once.
   */
  var pathBounds: RectF? = null

  var density: Density = DensityDefaults.defaultDensity

  var layoutDirection: LayoutDirection = LayoutDirection.Ltr

  var drawBlock: (DrawScope) -> Unit = EmptyDrawBlock

  val invalidateRunnable = InvalidateRunnable(this, 7)

  /**
   * Starts true so that the first updateOutline call installs an outline.
   */
  var dirty = true

  /**
   * Packs two float bit patterns: left in the high 32 bits and top in the low 32 bits.
   */
  var topLeft = 0L

  /**
   * While this holds the unspecified marker, the outline uses the converted layer size instead.
   */
  var outlineSize = 9205357640488583168L

  /**
   * Tracks the child layers drawn into this layer so their references can be released.
   */
  val parentLayers = LayerTracker()

  /**
   * Clipping starts off until updateOutline applies the clip flag.
   */
  init {
    owner.setClip(false)
  }

  var layerTopLeft = 0L

  var size = 0L

  var pivotOffset = 9205357640488583168L

  /**
   * Does nothing unless dirty is set, and clears dirty afterwards, so it runs again only after a
   * setter marks the outline stale.
   */
  fun updateOutline() {
    if (dirty) {
      val clip = this.clip
      val renderNode = owner.renderNode
      // With no clip and no positive shadow elevation, no outline is needed, so the node's outline
      // is removed. A NaN elevation also takes this branch.
      if (!clip && !(owner.shadowElevation > 0f)) {
        owner.setClip(false)
        renderNode.setOutline(null)
        owner.outlineIsProvided = false
        owner.applyClip()
      } else {
        val outlinePath = this.outlinePath
        if (outlinePath != null) {
          var bounds = pathBounds
          if (bounds == null) {
            bounds = RectF()
            pathBounds = bounds
          }
          val androidPath = outlinePath.path
          androidPath.computeBounds(bounds, false)
          val sdkInt = Build.VERSION.SDK_INT
          var outline = platformOutline
          if (outline == null) {
            outline = Outline()
            platformOutline = outline
          }
          // From API 30 any path can be an outline; older releases accept only convex paths here,
          // and before API 29 a concave one throws, so the outline is left empty and the path clips.
          if (sdkInt >= Build.VERSION_CODES.R) {
            outline.setPath(androidPath)
          } else if (sdkInt > Build.VERSION_CODES.P || androidPath.isConvex) {
            outline.setConvexPath(androidPath)
          } else {
            outline.setEmpty()
          }
          // An empty outline or one that cannot clip means the path has to do the clipping.
          usePathForClip = outline.isEmpty || !outline.canClip()
          this.outlinePath = outlinePath
          // The outline's alpha sets how opaque the node's shadow is, so it follows the layer
          // alpha.
          outline.setAlpha(owner.alpha)
          renderNode.setOutline(outline)
          owner.outlineIsProvided = true
          owner.applyClip()
          if (usePathForClip && this.clip) {
            // The outline cannot clip this path, so clipping is turned off
            owner.setClip(false)
            renderNode.discardDisplayList()
          } else {
            owner.setClip(this.clip)
          }
        } else {
          owner.setClip(clip)
          var outline = platformOutline
          if (outline == null) {
            outline = Outline()
            platformOutline = outline
          }
          // The layer size is the default and is replaced by outlineSize when that is specified.
          var rectSize = SizeConversions.toSize(size)
          val topLeft = this.topLeft
          val outlineSize = this.outlineSize
          if (outlineSize != 9205357640488583168L) {
            rectSize = outlineSize
          }
          // Unpacks the floats: the high halves give left and width, the low halves give top and
          // height.
          val left = Float.fromBits((topLeft shr 32).toInt())
          val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
          val width = Float.fromBits((rectSize shr 32).toInt())
          val height = Float.fromBits((rectSize and 0xffffffffL).toInt())
          // Outline bounds are ints, so each edge is rounded. For example, left 10.4 and width
          // 20.3 give left 10 and right round(30.7) = 31.
          outline.setRoundRect(
            Math.round(left),
            Math.round(top),
            Math.round(width + left),
            Math.round(height + top),
            cornerRadius
          )
          outline.setAlpha(owner.alpha)
          renderNode.setOutline(outline)
          owner.outlineIsProvided = true
          owner.applyClip()
        }
      }
    }
    dirty = false
  }

  /**
   * Releases the tracked child layers and the display list once this layer is released
   * and no longer used by a parent.
   */
  fun discardDisplayList() {
    // Runs only after the layer is released and no parent still uses it.
    if (isReleased && parentLayerUsages == 0) {
      val tracker = parentLayers
      // The tracker keeps one child in layer and any further children in layerSet, so both are
      // released.
      val layer = tracker.layer as GraphicsLayer?
      if (layer != null) {
        layer.decrementAndRelease()
        tracker.layer = null
      }
      @Suppress("UNCHECKED_CAST")
      val layerSet = tracker.layerSet as ObjectSet<GraphicsLayer>?
      if (layerSet != null) {
        // Each metadata long packs eight one-byte slot states, and a byte below 128 marks a full
        // slot whose element is at index i*8+j.
        val elements = layerSet.elements
        val metadata = layerSet.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
          var i = 0
          while (true) {
            var slot = metadata[i]
            // Skip groups without any full slot
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              // Gives 8 for every group before lastIndex and 7 for the last one. With lastIndex 1,
              // group 0 scans 8 slots and group 1 scans 7, and then the loop breaks.
              val slotCount = 8 - (i - lastIndex).inv().ushr(31)
              for (j in 0 until slotCount) {
                if ((slot and 0xffL) < 128L) {
                  (elements[(i shl 3) + j] as GraphicsLayer).decrementAndRelease()
                }
                slot = slot shr 8
              }
              if (slotCount != 8) {
                break
              }
            }
            if (i == lastIndex) {
              break
            }
            i++
          }
        }
        layerSet.clear()
      }
      owner.renderNode.discardDisplayList()
    }
  }

  /**
   * Runs the draw block while tracking the child layers drawn into this layer, then releases
   * the child layers that were used before but are no longer drawn.
   */
  fun recordLayer(drawScope: DrawScope) {
    // Moves the current children into the old slots before drawing. Whatever the tracker leaves in
    // oldLayer and oldLayerSet after the draw is released below.
    val tracker = parentLayers
    tracker.oldLayer = tracker.layer
    @Suppress("UNCHECKED_CAST")
    val layerSet = tracker.layerSet as ObjectSet<GraphicsLayer>?
    if (layerSet != null && layerSet.isNotEmpty()) {
      @Suppress("UNCHECKED_CAST")
      var oldLayerSet = tracker.oldLayerSet as ObjectSet<GraphicsLayer>?
      if (oldLayerSet == null) {
        oldLayerSet = ObjectSet<GraphicsLayer>()
        tracker.oldLayerSet = oldLayerSet
      }
      oldLayerSet.addAll(layerSet)
      layerSet.clear()
    }
    // Tracking is on only while drawBlock runs.
    tracker.tracking = true
    drawBlock(drawScope)
    tracker.tracking = false
    val oldLayer = tracker.oldLayer as GraphicsLayer?
    if (oldLayer != null) {
      oldLayer.decrementAndRelease()
    }
    @Suppress("UNCHECKED_CAST")
    val oldLayerSet = tracker.oldLayerSet as ObjectSet<GraphicsLayer>?
    if (oldLayerSet != null && oldLayerSet.isNotEmpty()) {
      val elements = oldLayerSet.elements
      val metadata = oldLayerSet.metadata
      val lastIndex = metadata.size - 2
      if (lastIndex >= 0) {
        var i = 0
        while (true) {
          var slot = metadata[i]
          // Skip groups without any full slot
          if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // Uses the same group scan as discardDisplayList: 8 slots for every group except the
            // last, which has 7.
            val slotCount = 8 - (i - lastIndex).inv().ushr(31)
            for (j in 0 until slotCount) {
              if ((slot and 0xffL) < 128L) {
                (elements[(i shl 3) + j] as GraphicsLayer).decrementAndRelease()
              }
              slot = slot shr 8
            }
            if (slotCount != 8) {
              break
            }
          }
          if (i == lastIndex) {
            break
          }
          i++
        }
      }
      oldLayerSet.clear()
    }
  }

  /**
   * Returns the cached shape if there is one. Otherwise it builds a generic outline from the path,
   * or a rect or rounded rect from topLeft and the size, and caches the result.
   */
  fun getOutline(): OutlineShape {
    val cached = cachedOutline
    val outlinePath = outlinePath
    if (cached != null) {
      return cached
    }
    if (outlinePath != null) {
      val outline = GenericOutline(outlinePath)
      cachedOutline = outline
      return outline
    }
    var rectSize = SizeConversions.toSize(size)
    val topLeft = this.topLeft
    val outlineSize = this.outlineSize
    if (outlineSize != 9205357640488583168L) {
      rectSize = outlineSize
    }
    val left = Float.fromBits((topLeft shr 32).toInt())
    val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
    val right = Float.fromBits((rectSize shr 32).toInt()) + left
    val bottom = Float.fromBits((rectSize and 0xffffffffL).toInt()) + top
    val radius = cornerRadius
    val outline: OutlineShape
    // A radius of zero or less gives a plain rect.
    if (radius > 0f) {
      // Same radius packed for both axes
      outline = RoundedRectOutline(
        RoundRects.roundRect(
          left,
          top,
          right,
          bottom,
          (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
        )
      )
    } else {
      outline = RectOutline(Rect(left, top, right, bottom))
    }
    cachedOutline = outline
    return outline
  }

  /**
   * Once the count reaches zero on a released layer, this frees the children and the display list.
   */
  fun decrementAndRelease() {
    parentLayerUsages--
    discardDisplayList()
  }

  /**
   * Skips the render node call when the alpha is unchanged. dirty is not set, so the outline's
   * alpha keeps its old value until the outline is rebuilt.
   */
  fun setAlpha(alpha: Float) {
    if (owner.alpha == alpha) {
      return
    }
    owner.alpha = alpha
    owner.renderNode.setAlpha(alpha)
  }

  fun setOutlineParams(topLeft: Long, size: Long, cornerRadius: Float) {
    // The early return applies only when no path outline is set. Equal values with a path present
    // still rebuild the outline and drop the path in favour of the rounded rect.
    if (Offset.isEqual(this.topLeft, topLeft) &&
      Size.isEqual(this.outlineSize, size) &&
      this.cornerRadius == cornerRadius &&
      outlinePath == null
    ) {
      return
    }
    cachedOutline = null
    outlinePath = null
    dirty = true
    usePathForClip = false
    this.topLeft = topLeft
    this.outlineSize = size
    this.cornerRadius = cornerRadius
    updateOutline()
  }

  companion object {
    init {
      // Evaluated on class load; the result is not used
      Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric"
    }
  }
}
