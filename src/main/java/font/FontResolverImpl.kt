package font

import android.graphics.Typeface
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/** A font family by its platform name; a family with [load] gets its typeface loaded asynchronously. */
open class FontFamilyRef(val name: String?, val load: (() -> Typeface)? = null)

/** A font weight, 1 to 1000; weights compare and are equal by value. U0.t is one under its shipped name. */
open class FontWeightValue(@JvmField val weight: Int) : Comparable<FontWeightValue> {
    override fun compareTo(other: FontWeightValue) = weight.compareTo(other.weight)

    override fun equals(other: Any?) = other is FontWeightValue && other.weight == weight

    override fun hashCode() = weight

    override fun toString() = "FontWeight(weight=$weight)"

    companion object {
        /** Normal (400), the weight of a request that names none. */
        val DEFAULT = FontWeightValue(400)

        /** Below 400 the nearest lighter weight is picked first. */
        val LOWER_THRESHOLD = DEFAULT

        /** Above 500 the nearest heavier weight is picked first. */
        val UPPER_THRESHOLD = FontWeightValue(500)
    }
}

class FontStyleValue(val value: Int) {
    companion object {
        const val ITALIC = 1
    }
}

/** Bit 1 lets a missing weight be synthesized, bit 2 a missing italic. */
class FontSynthesisValue(val value: Int)

/** A resolved typeface: [value] is the one to use now. */
interface TypefaceResult {
    val value: Typeface
}

/** A typeface that is final once resolved. */
class FixedTypefaceResult(override val value: Typeface) : TypefaceResult

/** A typeface that is replaced by the loaded one once its load finishes. */
class AsyncTypefaceResult(@Volatile override var value: Typeface) : TypefaceResult

/** Resolves a family, weight, style and synthesis to a typeface; loads run on [executor], and a family whose load has finished resolves to its loaded typeface. */
class FontResolverImpl(private val executor: Executor) {
    private val loaded = ConcurrentHashMap<FontFamilyRef, Typeface>()

    fun resolve(family: FontFamilyRef?, weight: FontWeightValue, style: Int, synthesis: Int): Any {
        val base = Typeface.create(family?.name, Typeface.NORMAL)
        val italic = style == FontStyleValue.ITALIC && synthesis and 2 != 0
        val typeface = if (synthesis and 1 != 0 || italic) Typeface.create(base, weight.weight, italic) else base
        val load = family?.load ?: return FixedTypefaceResult(typeface)
        loaded[family]?.let { return FixedTypefaceResult(it) }
        return AsyncTypefaceResult(typeface).also { result -> executor.execute { result.value = load().also { loaded[family] = it } } }
    }

    fun resolve(request: FontRequestKey) = resolve(request.fontFamily as FontFamilyRef?, request.fontWeight, request.fontStyle, request.synthesis) as TypefaceResult
}
