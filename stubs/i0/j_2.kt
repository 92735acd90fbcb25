// Stands in for a Compose UI node under its shipped name: b is the layout position it was last given.
package i0

class j_2 {
    @JvmField
    var b: Any? = null
}
