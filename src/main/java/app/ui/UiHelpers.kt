package app.ui

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel

object UiHelpers {
    /** A new instance of the model class, through its no-argument constructor. */
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T =
        try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }

    /** A box at least [fraction] of the screen's height holding [content]. */
    fun MinScreenHeightBox(fraction: Float, content: d0.d_2, composer: Composer, changed: Int) {
        composer.record("MinScreenHeightBox", fraction)
        // The stand-in runtime has no box scope to hand the content.
        content.invoke(null, composer, 0)
    }
}
