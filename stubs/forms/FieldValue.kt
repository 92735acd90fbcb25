// Stand-in for Stripe's form field entry (renamed forms.FieldValue).
package forms

data class FieldValue(val value: String?)
