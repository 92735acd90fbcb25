// Stands in for the payments SDK's sheet view model under its shipped name: its session state (h) and the derived flag it reads (g, value read through b).
package bb

class v2_2(@JvmField val h: Session) {
    class Session(@JvmField val g: DerivedValue)

    /** A state flow mapped from others: b reads its value. */
    class DerivedValue(@JvmField val b: () -> Any?)
}
