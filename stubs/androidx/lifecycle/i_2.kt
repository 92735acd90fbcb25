// Stand-in for an androidx.lifecycle internal class under its shipped name i_2: its field m.
package androidx.lifecycle

class i_2 {
    @JvmField
    var m: Any? = null
}
