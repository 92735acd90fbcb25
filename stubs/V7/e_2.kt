// Stands in for the payments SDK's theme accessor under its shipped name: x gives the theme's colors.
package V7

object e_2 {
    @JvmStatic
    fun x(composer: V.q_2): ca.b_2 = composer.consume(ca.g_2.c)
}
