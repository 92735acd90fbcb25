// Stand-in for Compose foundation's SizeKt (fillMaxSize, height, defaultMinSize) under its shipped name c_2.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c_2 {
    /** fillMaxSize. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier then Modifier.Element("fillMaxSize", listOf(fraction))

    /** A fixed height. */
    @JvmStatic
    fun j(modifier: Modifier, height: Float): Modifier = modifier then Modifier.Element("height", listOf(height))

    /** defaultMinSize. */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier then Modifier.Element("defaultMinSize", listOf(minWidth, minHeight))
}
