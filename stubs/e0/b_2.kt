// Stands in for Compose runtime's SaverScope under its shipped name: the registry (b) that says what can be saved.
package e0

class b_2(@JvmField val b: Registry?) {
    /** SaveableStateRegistry: b is canBeSaved. */
    fun interface Registry {
        fun b(value: Any?): Boolean
    }
}
