// Stands in for Stripe's CountryCode (f_2, code a) and the countries whose card forms ask a postal code (h_2.b) under their shipped names.
package p9

data class f_2(@JvmField val a: String)

object h_2 {
    @JvmField
    val b = setOf("US", "GB", "CA")
}
