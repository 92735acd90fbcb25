// Stands in for Compose UI's graphics layer scope under its shipped name: its density (n) and f, which sets the shadow elevation in pixels.
package o0

class F_2(@JvmField val n: Density) {
    var shadowElevation = 0f

    fun f(pixels: Float) {
        shadowElevation = pixels
    }

    fun interface Density {
        fun getDensity(): Float
    }
}
