// Stands in for androidx.activity's OnBackPressedCallback under its shipped name.
package f

open class o_2(var isEnabled: Boolean)
