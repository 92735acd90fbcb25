package app.form

import app.flow.StateCell
import app.formfields.FieldChange

/** A form: the [text] typed in its search field and its [fields]' values. */
class FormController {
    val text = StateCell("")
    val fields = StateCell(emptyMap<String, String?>())

    fun onTextChange(value: String) {
        text.value = value
    }

    fun onFieldChange(change: FieldChange) {
        @Suppress("UNCHECKED_CAST")
        fields.value = (fields.value as Map<String, String?>) + (change.field to change.value)
    }
}
