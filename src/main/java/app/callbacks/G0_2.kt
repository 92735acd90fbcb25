package app.callbacks

/** A text field's rule: c accepts any length. */
class G0_2(@JvmField val c: Boolean)
