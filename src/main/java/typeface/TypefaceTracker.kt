package typeface

import font.AsyncTypefaceResult

/**
 * Remembers the typeface a resolution gave when text was laid out, chained to the trackers made
 * before it, so that a later load is seen as a stale layout.
 */
class TypefaceTracker(private val result: Any, private val previous: TypefaceTracker?) {
    val typeface: Any = (result as AsyncTypefaceResult).value

    val isStale: Boolean
        get() = (result as AsyncTypefaceResult).value !== typeface || previous?.isStale == true
}
