package font

import collections.BoundedCache
import collections.KeyValueStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A font of a family: its weight and its style (0 normal, 1 italic). */
class FontEntry(val weight: FontWeightValue, val style: Int)

/** A family made of a list of fonts. */
class FontFamilyList(val fonts: List<FontEntry>)

/** The platform's default family. */
object PlatformDefaultFamily

/** A family of one typeface, made when first read. */
class TypefaceFontSource(val typefaceHolder: Lazy<Any?>)

/**
 * A request for a typeface: family, weight, style (0 normal, 1 italic), synthesis bits
 * (FontSynthesisValue) and the resource loader's cache key. Also named fonts.FontRequest.
 */
data class FontRequestKey(val fontFamily: Any?, val fontWeight: FontWeightValue, val fontStyle: Int, val synthesis: Int, val cacheKey: Any? = null) {
    val weight get() = fontWeight
    val style get() = fontStyle
}

/** Loads a font's typeface on the calling thread; null when it has none. */
fun interface PlatformFontLoader {
    fun loadBlocking(font: FontEntry): Any?
}

/**
 * Loaded fonts: [cache]'s first holds the loaded typefaces, its second the fonts that loaded to null,
 * its third is the lock of both; asynchronous loads run in [scope].
 */
class FontLoader(val cache: Triple<BoundedCache, KeyValueStore, Any>, val scope: CoroutineScope)

/** What resolving a request uses: the loaders, and the typeface made when no font fits. */
class FontRequestState(val fontLoader: FontLoader, val platformLoader: PlatformFontLoader, val fallback: (FontRequestKey) -> Any?)

data class FontCacheKey(val font: FontEntry)

/** A font's loaded typeface, null when it loaded to nothing. */
class CachedFont(val value: Any?)

/** A resolved request as cached: whether it may be kept. */
interface FontCacheEntry {
    fun isCacheable(): Boolean
}

/** A final typeface. */
class FontResultTypeface(val value: Any?, private val cacheable: Boolean) : FontCacheEntry {
    override fun isCacheable() = cacheable
}

/** A typeface still loading: its request holds the current value. */
class FontResultSuccess(val loadRequest: AsyncFontLoadRequest) : FontCacheEntry {
    override fun isCacheable() = loadRequest.cacheable
}

/**
 * Loads [fonts] in order until one gives a typeface, which replaces [value], goes to the cache and
 * to [onAsyncResult]; until then [value] is the typeface resolved so far.
 */
class AsyncFontLoadRequest(
    val fonts: List<*>,
    @Volatile var value: Any?,
    val request: FontRequestKey,
    val cache: Triple<BoundedCache, KeyValueStore, Any>,
    val onAsyncResult: (Any?) -> Any?,
    val platformLoader: PlatformFontLoader
) {
    @Volatile
    var cacheable = false

    fun load() {
        try {
            for (font in fonts) {
                val loaded = platformLoader.loadBlocking(font as FontEntry) ?: continue
                synchronized(cache.third) { cache.first.put(FontCacheKey(font), CachedFont(loaded)) }
                value = loaded
                onAsyncResult(loaded)
                return
            }
        } finally {
            cacheable = true
        }
    }
}

class AsyncFontLoadCoroutine(val request: AsyncFontLoadRequest, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = request.load()
}
