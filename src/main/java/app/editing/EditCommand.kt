package app.editing

/** One edit to a text field's value. */
fun interface EditCommand {
    fun applyTo(value: FieldValue): FieldValue
}
