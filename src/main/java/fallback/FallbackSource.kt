package fallback

import metadata.MetadataSource

/** The card-metadata source used without a publishable key: it finds nothing. */
class FallbackSource(val defaults: Int) : MetadataSource
