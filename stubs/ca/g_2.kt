// Stands in for the payments SDK's theme under its shipped name: c is its colors' composition local; a composes content in the theme.
package ca

import androidx.compose.runtime.CompositionLocal

object g_2 {
    @JvmField
    val c = CompositionLocal<b_2> { b_2(0xFFFFFFFFL shl 32) }

    @JvmStatic
    fun a(colors: b_2?, content: d0.d_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.record("Theme", colors)
        content.invoke(composer, 0)
    }
}
