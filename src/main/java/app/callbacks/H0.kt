package app.callbacks

/** A phone number field: its key (b) and its controller (c). */
class H0(@JvmField val b: o0_2, @JvmField val c: Controller) {
    /** The phone field's controller: w gives the picked region's code. */
    class Controller(private val region: PhoneMetadata) {
        fun w(): String = region.regionCode
    }
}
