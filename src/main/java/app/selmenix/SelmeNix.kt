package app.selmenix

import androidx.compose.ui.Modifier
import V.UiComposer

/** The saved payment methods list composable. */
object SelmeNix {
    @JvmStatic
    fun show(
        items: List<*>, options: bb.Options, enabled: Boolean, flag: Boolean, onAdd: Function0<*>,
        onSelect: Function1<*, *>, onRemove: Function1<*, *>, modifier: Modifier, theme: G.Theme,
        composer: UiComposer, changed: Int
    ) {
        composer.record("SelmeNix", items, options, enabled, flag, onAdd, onSelect, onRemove, modifier, theme)
    }
}
