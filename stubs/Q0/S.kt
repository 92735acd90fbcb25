// Stands in for Compose UI's TextStyle under its shipped name, with its constructor's defaults mask.
package Q0

class S(
    val color: Long,
    val fontSize: Long,
    val fontWeight: U0.t?,
    val fontFamily: U0.f_2?,
    val letterSpacing: Long,
    val textAlign: Int,
    val lineHeight: Long,
    val defaults: Int
)
