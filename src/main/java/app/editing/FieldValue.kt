package app.editing

import androidx.compose.ui.text.AnnotatedString

/**
 * A text field's value (Compose's TextFieldValue, shipped as V0.x_2): its text, its selection (a
 * packed app.text.TextRanges range) and composition; a, b and c are the three under their shipped
 * names, the composition as a boxed Q0.Q_2.
 */
data class FieldValue(val text: String, val selection: Long, val composition: Long? = null) {
    val a get() = AnnotatedString(text)
    val b get() = selection
    val c get() = composition?.let { Q0.Q_2(it) }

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
