package app.editing

/** A text field's value: its text, its selection (a packed app.text.TextRanges range) and composition. */
data class FieldValue(val text: String, val selection: Long, val composition: Long? = null) {
    companion object {
        /** Copy with defaults: each set bit of [mask] keeps [value]'s property at that position. */
        @JvmStatic
        fun copyOf(value: FieldValue, text: String, selection: Long, mask: Int) = FieldValue(
            if (mask and 1 != 0) value.text else text,
            if (mask and 2 != 0) value.selection else selection,
            if (mask and 4 != 0) value.composition else null
        )
    }
}
