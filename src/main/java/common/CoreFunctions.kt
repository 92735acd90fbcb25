package common

/** Kotlin's collection builders under the names the shipped code uses. */
object CoreFunctions {
    fun singletonListOf(element: Any?): List<Any?> = listOf(element)
}
