package collections

/** Kotlin's listOf, as Java callers reach it under this name. */
fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)
