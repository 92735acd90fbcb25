// Stands in for a merged Link lambda under its shipped name, made for its kind.
package g3

data class a_2(val kind: Int)
