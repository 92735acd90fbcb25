// Stand-in for Compose UI's Outline kinds and its Android path (Outline.Generic/Rectangle/Rounded, AndroidPath), renamed outlines.*
package outlines

import android.graphics.Path
import geometry.Rect
import roundrect.RoundRect

sealed class OutlineShape

class GenericOutline(val path: PathOutline) : OutlineShape()

class RectOutline(val rect: Rect) : OutlineShape()

class RoundedRectOutline(val roundRect: RoundRect) : OutlineShape()

class PathOutline(val path: Path = Path())
