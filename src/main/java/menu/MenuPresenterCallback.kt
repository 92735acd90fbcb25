package menu

/** Hears a menu presenter open submenus and close menus. */
interface MenuPresenterCallback {
    fun onCloseMenu(menu: MenuModel, closeAll: Boolean)

    fun onOpenSubMenu(menu: MenuModel): Boolean
}
