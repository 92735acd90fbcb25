// Stand-in for a Compose runtime disposable handle (shipped names G0.L0_2 and G0.p0_2, whose a() disposes it).
package G0

interface L0_2

fun interface p0_2 : L0_2 {
    fun a()
}
