// Stands in for the payments SDK's upcoming item under its shipped name: its requirement (a) decides against a flag (d).
package bb

class U_2(@JvmField val a: Requirement) {
    fun interface Requirement {
        fun d(flag: Boolean): Boolean
    }
}
