// Stands in for Kotlin's listOf(element) under its shipped name.
package m9

object i_2 {
    @JvmStatic
    fun V(element: Any?): List<Any?> = listOf(element)
}
