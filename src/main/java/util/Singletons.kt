package util

import common.CoreFunctions

object Singletons {
    /** A list of the one element: common.CoreFunctions' singletonListOf. */
    @JvmStatic
    fun of(element: Any?): List<Any?> = CoreFunctions.singletonListOf(element)
}
