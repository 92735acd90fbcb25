// Stand-in for Compose foundation's SizeKt (fillMaxSize, height, defaultMinSize) under its shipped name c_2.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c_2 {
    /** fillMaxSize. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier then Modifier.Element("fillMaxSize", listOf(fraction))

    /** A fixed height. */
    @JvmStatic
    fun j(modifier: h0.p_2, height: Float): h0.p_2 = (modifier then Modifier.Element("height", listOf(height))) as h0.p_2

    /** defaultMinSize. */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): h0.p_2 =
        (modifier then Modifier.Element("defaultMinSize", listOf(minWidth, minHeight))) as h0.p_2
}
