/*
 * Records a profile form's arguments on a Compose composer.
 */
package app.profileinstaller

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/** The profile form composable. */
object ProfileForm {
    @JvmStatic
    fun show(
        modifier: Modifier, enabled: Boolean, flag: Boolean, first: String, second: String, label: mb.Label,
        icon: Sb.Icon, handler: Sb.Handler, onClick: Function0<*>, composer: Composer, changed: Int
    ) {
        // Passes every argument except composer and changed, keyed by the name ProfileForm.
        composer.record("ProfileForm", modifier, enabled, flag, first, second, label, icon, handler, onClick)
    }
}
