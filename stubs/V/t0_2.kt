// Stands in for Compose runtime's RecomposeScopeImpl under its shipped name: release (d) drops its owner.
package V

open class t0_2(@JvmField var owner: Any?) {
    fun d() {
        owner = null
    }
}
