// Stands in for the payments SDK's FormFieldEntry under its shipped name: a form field's text and completeness.
package fc

data class a_2(val value: String?, val isComplete: Boolean)
