package store

import metadata.MetadataCounter
import metadata.MetadataSource

/**
 * A card-metadata source: the ranges kept in [counter]'s store, or (made with a defaults mask) the
 * built-in ranges.
 */
class KeyedStore private constructor(val counter: MetadataCounter?, val defaults: Int) : MetadataSource {
    constructor(counter: MetadataCounter) : this(counter, 0)

    constructor(defaults: Int) : this(null, defaults)
}
