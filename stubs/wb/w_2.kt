// Stands in for a Link screen callback under its shipped name: b takes the value handed on.
package wb

fun interface w_2 {
    fun b(value: Any?): Any?
}
