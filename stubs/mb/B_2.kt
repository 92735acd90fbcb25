// Stands in for the payments SDK's row interactor under its shipped name: h gives the badge for a value and whether it is enabled; p is the selection to fall back on.
package mb

class B_2(private val badges: (Any?, Boolean) -> t9.c_2?) {
    fun h(value: Any?, enabled: Boolean): t9.c_2? = badges(value, enabled)

    /** The selection to fall back on. */
    @JvmField
    var p: Any? = null
}
