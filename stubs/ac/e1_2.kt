// Stands in for the payments SDK's form elements under their shipped names: a field's identifier (e1_2.a, l1_2.d()), and a selected item (o0_2).
package ac

class e1_2(@JvmField val a: Any?)

class l1_2(private val identifier: Any?) {
    fun d() = identifier
}

class o0_2
