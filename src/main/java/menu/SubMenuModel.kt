package menu

import android.view.MenuItem

/** A menu opened from [item] of [parentMenu]. */
class SubMenuModel(@JvmField val parentMenu: MenuModel, @JvmField val item: MenuItem) : MenuModel() {
    override fun rootMenu(): MenuModel = parentMenu.rootMenu()
}
