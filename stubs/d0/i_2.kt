// Stands in for Compose runtime's composableLambda factory under its shipped name.
package d0

object i_2 {
    @JvmStatic
    fun d(key: Int, block: Any, composer: androidx.compose.runtime.Composer): d_2 = d_2(true, key, block)
}
