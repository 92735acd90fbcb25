package listeners

/** Keeps listeners, told in the order they were added. */
open class ListenerHolder {
    @JvmField
    val listeners: MutableList<Listener> = ArrayList()

    /** Told by [dispatch], and of an animation on the holder by [onStart] and [onEnd]; indicator.Listener is one under its shipped name. */
    fun interface Listener {
        fun dispatch()

        fun onStart(holder: Any) {}

        fun onEnd(holder: Any) {}
    }
}
