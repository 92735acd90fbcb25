package listeners

/** Keeps listeners, told in the order they were added. */
open class ListenerHolder {
    @JvmField
    val listeners: MutableList<Listener> = ArrayList()

    fun interface Listener {
        fun dispatch()
    }
}
