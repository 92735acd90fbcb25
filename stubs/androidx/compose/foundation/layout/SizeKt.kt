// Stand-in for Compose foundation's SizeKt: fillMaxSize, and height and defaultMinSize under their shipped JVM names j and a.
@file:JvmName("SizeKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

fun Modifier.fillMaxSize(fraction: Float): Modifier = this then Modifier.Element("fillMaxSize", listOf(fraction))

/** A fixed height. */
@JvmName("j")
fun h0.p_2.height(height: Float): h0.p_2 = (this then Modifier.Element("height", listOf(height))) as h0.p_2

@JvmName("a")
fun Modifier.defaultMinSize(minWidth: Float, minHeight: Float): h0.p_2 =
    (this then Modifier.Element("defaultMinSize", listOf(minWidth, minHeight))) as h0.p_2
