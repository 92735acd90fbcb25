// Stands in for Compose Material's LocalColors under its shipped name.
package Q

import androidx.compose.runtime.CompositionLocal

object a0_2 {
    @JvmField
    val a = CompositionLocal { Y_2(true) }
}
