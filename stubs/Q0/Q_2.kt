// Stands in for Compose UI's TextRange (boxed, packed start and end) under its shipped name.
package Q0

data class Q_2(@JvmField val a: Long)
