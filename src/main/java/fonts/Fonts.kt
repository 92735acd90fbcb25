package fonts

import font.FontFamilyRef
import font.FontWeightValue

/** A typeface request: family, weight, style, synthesis and the resource loader's cache key. */
class FontRequest(val family: FontFamilyRef?, val weight: FontWeightValue, val style: Int, val synthesis: Int, val cacheKey: Any?)

/** The font family resolver under another name: font.FontResolverImpl. */
typealias FontResolver = font.FontResolverImpl
