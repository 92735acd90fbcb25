// Stand-in for Compose UI's composite key hash setter call under its shipped name t0.F_2.
package t0

object F_2 {
    /** Remembers hash and sets it on the node. */
    fun m(hash: Int, composer: V.q_2, value: Int, setter: Function2<*, *, *>) {
        composer.h0(hash)
        composer.record("set", setter, value)
    }
}
