package app.collections

/** kotlin.collections' shared empty list and map. */
object EmptyCollection : Collection<Any?> by emptyList()

object EmptyMap : Map<String, Int> by emptyMap() {
    /** Itself, under its compiled name (collect.EmptyMap.INSTANCE). */
    val INSTANCE get() = this
}

object MapUtils {
    /** kotlin.collections.getValue: the key's value; a missing key throws. */
    @JvmStatic
    fun getValue(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)
}
