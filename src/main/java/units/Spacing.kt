package units

/** A spacing in dp. */
data class Spacing(val dp: Int)
