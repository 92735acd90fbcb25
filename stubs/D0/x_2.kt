// Stands in for Compose UI's LayoutCoordinates under its shipped name (its position in the root), and k0_2.f, positionInRoot.
package D0

class x_2(val positionInRoot: Long)

object k0_2 {
    @JvmStatic
    fun f(coordinates: x_2) = coordinates.positionInRoot
}
