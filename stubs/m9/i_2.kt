// Stands in for Kotlin's listOf(element) and the payments SDK's theme dimensions (S, c the button's minimum height) merged under one shipped name.
package m9

object i_2 {
    @JvmStatic
    fun V(element: Any?): List<Any?> = listOf(element)

    class Dimensions(@JvmField val c: Float)

    @JvmStatic
    fun S(composer: V.q_2): Dimensions = Dimensions(48f)
}
