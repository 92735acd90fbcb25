package util

import app.collections.CollectionUtils

/** List helpers. */
object ListOps {
    /** The items without repeats, in first-seen order. */
    @JvmStatic
    fun <T> distinctItems(items: Iterable<T>): List<T> = items.distinct()

    /** The list's single item, or null when it holds none or more than one. */
    @JvmStatic
    fun onlyItem(items: List<*>): Any? = CollectionUtils.singleOrNull(items)

    /** The list's first item, or null when it is empty. */
    @JvmStatic
    fun firstItem(items: List<*>): Any? = items.firstOrNull()
}
