package font

import android.graphics.Typeface
import java.util.concurrent.Executor

/** A font family by its platform name; a family with [load] gets its typeface loaded asynchronously. */
open class FontFamilyRef(val name: String?, val load: (() -> Typeface)? = null)

class FontWeightValue(val weight: Int)

class FontStyleValue(val value: Int) {
    companion object {
        const val ITALIC = 1
    }
}

/** Bit 1 lets a missing weight be synthesized, bit 2 a missing italic. */
class FontSynthesisValue(val value: Int)

/** A typeface that is final once resolved. */
class FixedTypefaceResult(val value: Typeface)

/** A typeface that is replaced by the loaded one once its load finishes. */
class AsyncTypefaceResult(@Volatile var value: Typeface)

/** Resolves a family, weight, style and synthesis to a typeface; loads run on [executor]. */
class FontResolverImpl(private val executor: Executor) {
    fun resolve(family: FontFamilyRef?, weight: FontWeightValue, style: Int, synthesis: Int): Any {
        val base = Typeface.create(family?.name, Typeface.NORMAL)
        val italic = style == FontStyleValue.ITALIC && synthesis and 2 != 0
        val typeface = if (synthesis and 1 != 0 || italic) Typeface.create(base, weight.weight, italic) else base
        val load = family?.load ?: return FixedTypefaceResult(typeface)
        return AsyncTypefaceResult(typeface).also { result -> executor.execute { result.value = load() } }
    }
}
