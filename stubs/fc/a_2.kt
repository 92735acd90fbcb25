// Stands in for the payments SDK's FormFieldEntry under its shipped name: the same type as forms.FieldValue.
package fc

typealias a_2 = forms.FieldValue
