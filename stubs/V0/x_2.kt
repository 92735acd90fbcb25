// Stands in for Compose UI's TextFieldValue under its shipped name: the tree's app.editing.FieldValue.
package V0

typealias x_2 = app.editing.FieldValue
