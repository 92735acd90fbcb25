package fonts

/** A typeface request under another name: font.FontRequestKey. */
typealias FontRequest = font.FontRequestKey

/** The font family resolver under another name: font.FontResolverImpl. */
typealias FontResolver = font.FontResolverImpl
