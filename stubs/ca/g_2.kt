// Stands in for the payments SDK's theme under its shipped name: c is its colors' composition local.
package ca

import androidx.compose.runtime.CompositionLocal

object g_2 {
    @JvmField
    val c = CompositionLocal<b_2> { b_2(0xFFFFFFFFL shl 32) }
}
