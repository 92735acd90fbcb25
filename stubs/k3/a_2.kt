// Stands in for a merged Link lambda under its shipped name, made for its target and kind.
package k3

data class a_2(val target: Any?, val kind: Int)
