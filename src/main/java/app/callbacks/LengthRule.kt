package app.callbacks

/** A text field's rule: whether it accepts any length. */
class LengthRule(@JvmField val acceptsAnyLength: Boolean)
