/*
 * Composable lambda that, by kind, renders either the header section with three callbacks or the
 * setup section with a model, screen state and setup state, all read from its fields. The composer
 * arrives as the second parameter, and the first parameter is ignored.
 */
package app.compose

import androidx.compose.runtime.Composer
import app.flow.LocationMapper
import app.screen.ScreenModel
import app.screen.ScreenState
import app.setup.SetupState
import app.ui.PreferenceStore

class ScreenLambda(
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        when (kind) {
            0 -> {
                // Only kind 0 reads p3 as the change mask.
                val changed = (p3 as Number).toInt()
                // With changed and 0x11 equal to 16, bit 4 is set and bit 0 is clear. Only then is
                // skipToGroupEnd() considered instead of HeaderSection.
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LocationMapper.HeaderSection(f0 as Function1<*, *>, f1 as Function1<*, *>, f2 as Function1<*, *>, composer, 0)
                }
                return Unit
            }
            else -> {
                // Each field must hold the cast type or a ClassCastException is thrown; p3 is
                // ignored and 8 is passed as the mask.
                PreferenceStore.SetupSection(f0 as ScreenModel, f1 as ScreenState, f2 as SetupState, composer, 8)
                return Unit
            }
        }
    }
}
