// Stands in for a boot stage under its shipped name: its names (a), and N, which starts the named stage on a root.
package me

class o_2(@JvmField val a: List<Any?>) {
    val started = LinkedHashMap<String, le.n>()

    fun N(name: String, root: le.n) {
        started[name] = root
    }
}
