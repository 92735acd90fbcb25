// Stands in for the payments SDK's theme dimensions (S, c the button's minimum height) under its shipped name.
package m9

object i_2 {
    class Dimensions(@JvmField val c: Float)

    @JvmStatic
    fun S(composer: androidx.compose.runtime.Composer): Dimensions = Dimensions(48f)
}
