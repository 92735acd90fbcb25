// Stands in for Kotlin's collection functions (CollectionsKt) under their shipped name.
package vd

object m {
    /** filterNotNull. */
    @JvmStatic
    fun z0(list: Iterable<*>): List<Any> = list.filterNotNull()

    /** firstOrNull. */
    @JvmStatic
    fun D0(list: List<*>): Any? = list.firstOrNull()

    /** last. */
    @JvmStatic
    fun J0(list: List<*>): Any? = list.last()

    /** lastOrNull. */
    @JvmStatic
    fun K0(list: List<*>): Any? = list.lastOrNull()
}
