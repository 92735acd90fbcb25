// Stands in for kotlin.Pair under its shipped name.
package ud

typealias j_2<A, B> = Pair<A, B>
