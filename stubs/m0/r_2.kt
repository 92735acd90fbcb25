// Stands in for a Compose completion handle under its shipped name: b runs the work it holds.
package m0

class r_2(private val work: () -> Unit) {
    fun b() = work()
}
