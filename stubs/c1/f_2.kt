// Stands in for Compose UI's Dp under its shipped name: a is its value.
package c1

class f_2(@JvmField val a: Float)
