// Stands in for Compose Material's LocalContentColor under its shipped name.
package Q

import androidx.compose.runtime.CompositionLocal

object i0_2 {
    @JvmField
    val a = CompositionLocal { o0.o_2(0xFF000000L shl 32) }
}
