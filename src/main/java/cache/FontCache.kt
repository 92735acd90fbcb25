package cache

import collections.BoundedCache

/** Resolved typeface requests, read and written under [lock]. */
class FontCache(val lock: Any, val entries: BoundedCache)
