// Stand-in for Compose foundation's SizeKt (fillMaxSize) under its shipped name c_2.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object c_2 {
    /** fillMaxSize. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier then Modifier.Element("fillMaxSize", listOf(fraction))
}
