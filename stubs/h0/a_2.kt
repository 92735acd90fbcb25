// Stand-in for Compose UI's materializeModifier under its shipped name a_2: the stand-in's modifiers hold no composed elements.
package h0

import androidx.compose.ui.Modifier

object a_2 {
    fun c(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier = modifier
}
