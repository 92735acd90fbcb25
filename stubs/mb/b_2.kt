// Stands in for the payments SDK's row view state under its shipped name: f is its badge.
package mb

class b_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: t9.c_2?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
)
