// Stands in for Compose runtime's StateObjectImpl under its shipped name: g tells whether it was read by a reader kind (1 composition, 2 observer, 4 snapshot flow).
package f0

open class u_2(private val readerKinds: Int) {
    fun g(readerKind: Int) = readerKinds and readerKind != 0
}
