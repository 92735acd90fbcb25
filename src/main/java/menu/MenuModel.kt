package menu

/** A menu of items, as its presenters and callbacks see it. */
open class MenuModel {
    /** Set once the menu has been closed. */
    var isClosed = false
        private set

    /** The top menu this one belongs to: itself, for a menu that is no submenu. */
    open fun rootMenu(): MenuModel = this

    fun close(closeAllMenus: Boolean) {
        isClosed = true
    }
}
