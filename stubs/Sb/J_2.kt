// Stands in for the payments SDK's form element under its shipped name: the key its value goes under.
package Sb

class J_2(@JvmField val a: fields.FieldId)
