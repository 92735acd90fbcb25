// Stands in for Compose runtime's RememberEventDispatcher under its shipped name: what a removed group's slots leave (h), forget (f) and release.
package d0

class j_2 {
    @JvmField
    var h: x.J_2? = null

    @JvmField
    val f = Vector()

    @JvmField
    val released = ArrayList<V.C0_2>()

    fun d(callback: V.C0_2) {
        released += callback
    }

    /** Compose's MutableVector: b is add. */
    class Vector : ArrayList<Any?>() {
        fun b(element: Any?) = add(element)
    }
}
