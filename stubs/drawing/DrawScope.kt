// Stand-in for Compose UI's drawing types (DrawScope, DrawResult, DrawParams, the default Density), renamed drawing.*
package drawing

import androidx.compose.ui.unit.Density

interface DrawScope

class DrawResult {
    var block: Function<*>? = null
}

class DrawParams

object DensityDefaults {
    val defaultDensity: Density = object : Density {
        override val density = 1f
        override val fontScale = 1f
    }
}
