// Stand-in for Compose UI's composite key hash setter call under its shipped name t0.F_2.
package t0

object F_2 {
    /** Remembers hash and sets it on the node. */
    fun m(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.record("set", setter, value)
    }
}
