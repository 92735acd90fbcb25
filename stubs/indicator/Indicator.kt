// Stand-in for Material's progress indicator pieces: Animatable2Compat.AnimationCallback, the indeterminate
// animator delegate and its spec (renamed indicator.Listener, CyclingAnimation, IndicatorSpec); the callback is the
// holder's own listeners.ListenerHolder.Listener
package indicator

typealias Listener = listeners.ListenerHolder.Listener

/** [values]: the indicator colors that the animation cycles through. */
class IndicatorSpec(@JvmField val values: IntArray)

class CyclingAnimation(@JvmField val spec: IndicatorSpec) {
    /** The current color index, and whether the colors must be applied again. */
    @JvmField var index = 0
    @JvmField var advanced = false
}
