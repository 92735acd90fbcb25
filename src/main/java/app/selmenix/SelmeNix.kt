/*
 * Gives Java callers a static entry point for the saved payment methods list that passes its
 * arguments to the composer's record call under the name "SelmeNix".
 */
package app.selmenix

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/** The saved payment methods list composable. */
object SelmeNix {
    /**
     * JvmStatic lets Java call SelmeNix.show without going through the object instance.
     */
    @JvmStatic
    fun show(
        items: List<*>, options: bb.Options, enabled: Boolean, flag: Boolean, onAdd: Function0<*>,
        onSelect: Function1<*, *>, onRemove: Function1<*, *>, modifier: Modifier, theme: G.Theme,
        composer: Composer, changed: Int
    ) {
        composer.record("SelmeNix", items, options, enabled, flag, onAdd, onSelect, onRemove, modifier, theme)
    }
}
