package app.render.text

import typeface.TypefaceTracker

/** A paragraph's text measurement state: its font resolver and the typefaces it resolved. */
class TextIntrinsics(val fontResolver: Any) {
    var typefaceTracker: TypefaceTracker? = null
}
