// Stands in for Compose UI's AnnotatedString.Range under its shipped name: the item a and where it starts and ends.
package Q0

class e_2(@JvmField val a: Any?, val start: Int, val end: Int)
