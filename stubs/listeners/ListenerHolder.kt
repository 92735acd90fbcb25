// Stand-in for Material's DrawableWithAnimatedVisibilityChange and its animation callbacks (renamed listeners.ListenerHolder)
package listeners

open class ListenerHolder {
    @JvmField val listeners: MutableList<Any?> = ArrayList()
}
