package menu

import android.view.MenuItem

/** Hears a menu's item selections and mode changes. */
interface MenuModelCallback {
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean

    fun onMenuModeChange(menu: MenuModel)
}
