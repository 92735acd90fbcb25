package actionmenu

import menu.MenuModel
import menu.MenuPresenterCallback

/** Presents a menu's actions in an action bar, with an overflow for the rest. */
class ActionPresenter(@JvmField val menu: MenuModel?) {
    @JvmField
    var callback: MenuPresenterCallback? = null

    @JvmField
    var overflowShowing = false

    fun isOverflowShowing(): Boolean = overflowShowing
}
