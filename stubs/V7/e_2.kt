// Stands in for the payments SDK's theme accessor under its shipped name: x gives the theme's colors.
package V7

object e_2 {
    @JvmStatic
    fun x(composer: androidx.compose.runtime.Composer): ca.b_2 = composer.consume(ca.g_2.c)
}
