// Stand-in for Compose UI's DrawStyle, Fill and Stroke (renamed drawstyle.*)
package drawstyle

abstract class DrawStyleSpec

class FillStyle private constructor() : DrawStyleSpec() {
    companion object {
        @JvmField val INSTANCE = FillStyle()
    }
}

/** [join]: 0 miter, 1 round, 2 bevel; [cap]: 0 butt, 1 round, 2 square. */
data class StrokeStyle(val width: Float, val miter: Float, val join: Int, val cap: Int) : DrawStyleSpec()
