package listutil

/** Kotlin's list helpers under the names the shipped code uses. */
object ListFunctions {
    fun headOrNull(list: List<*>): Any? = list.firstOrNull()

    fun head(list: List<*>): Any? = list.first()

    fun dropFirst(count: Int, list: List<*>): List<Any?> = list.drop(count)

    fun concat(first: List<*>, second: List<*>): List<Any?> = first + second
}
