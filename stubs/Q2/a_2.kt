// Stands in for an error callback holder under its shipped name: the error (b) that b() reports.
package Q2

class a_2(private val report: (oc.d_2?) -> Unit) {
    @JvmField
    var b: oc.d_2? = null

    fun b() = report(b)
}
