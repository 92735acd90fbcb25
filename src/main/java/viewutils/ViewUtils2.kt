package viewutils

import android.graphics.Typeface
import android.view.View
import font.FontEntry
import font.FontWeightValue

object ViewUtils2 {
    fun isAttached(view: View): Boolean = view.isAttachedToWindow

    /**
     * Fakes what the chosen font lacks: bold (synthesis bit 1) when 600 or more was asked of a
     * lighter font, italic (bit 2) when the asked style differs from the font's.
     */
    fun applySynthesis(synthesis: Int, typeface: Any?, font: FontEntry, weight: FontWeightValue, style: Int): Any? {
        if (typeface !is Typeface) return typeface
        val bold = FontWeightValue(600)
        val synthesizeWeight = synthesis and 1 != 0 && font.weight != weight && weight >= bold && font.weight < bold
        val synthesizeStyle = synthesis and 2 != 0 && style != font.style
        if (!synthesizeWeight && !synthesizeStyle) return typeface
        return Typeface.create(typeface, (if (synthesizeWeight) weight else font.weight).weight, (if (synthesizeStyle) style else font.style) == 1)
    }
}
