// Stands in for Link verification's screens under their shipped names: the state source they read (i_2.a.c.a), a value handed on (k_2.a) and a dialog's state (o_2.a.d).
package kb

class i_2(@JvmField val a: Screen) {
    class Screen(@JvmField val c: Source)

    class Source(@JvmField val a: Any?)
}

class k_2(@JvmField val a: Any?)

class o_2(@JvmField val a: Dialog) {
    /** d says whether the dialog is dismissed. */
    class Dialog(@JvmField val d: Boolean)
}
