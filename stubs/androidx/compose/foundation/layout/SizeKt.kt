// Stand-in for Compose foundation's SizeKt: fillMaxSize, and height and defaultMinSize under their shipped JVM names j and a.
@file:JvmName("SizeKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

fun Modifier.fillMaxSize(fraction: Float): Modifier = this then Modifier.Element("fillMaxSize", listOf(fraction))

/** A fixed height. */
@JvmName("j")
fun Modifier.height(height: Float): Modifier = this then Modifier.Element("height", listOf(height))

@JvmName("a")
fun Modifier.defaultMinSize(minWidth: Float, minHeight: Float): Modifier =
    this then Modifier.Element("defaultMinSize", listOf(minWidth, minHeight))
