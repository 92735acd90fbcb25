package vd

/** Kotlin's empty list, under the name this code uses. */
object t {
    @JvmField
    val a: List<Nothing> = emptyList()
}
