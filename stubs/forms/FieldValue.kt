// Stand-in for Stripe's form field entry (renamed forms.FieldValue): its value and whether it is complete.
package forms

data class FieldValue(val value: String?, val isComplete: Boolean = false)
