// Stands in for the payments SDK's theme shapes under their shipped name: e.c.a is the corner radius in dp.
package Xb

object p_2 {
    class Corner(@JvmField val a: Float)

    class Shapes(@JvmField val c: Corner)

    @JvmField
    val e = Shapes(Corner(6f))
}
