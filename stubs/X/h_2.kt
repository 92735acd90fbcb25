// Stands in for androidx.collection's ScatterSet wrapper (a Set view) under its shipped name.
package X

class h_2(@JvmField val a: x.J_2) : AbstractSet<Any?>() {
    override val size get() = a.size

    override fun iterator() = a.toList().iterator()
}
