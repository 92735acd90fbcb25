// Stands in for Link verification's view state under its shipped name: loading, two flags and the listener.
package ub

data class e1_2(val a: Boolean, val b: Boolean, val c: Boolean, val d: Any?)
