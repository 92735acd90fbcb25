// Stands in for the payments SDK's screen state under its shipped name, with its shipped copy helper.
package mb

class g_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean, @JvmField val d: b_2?) {
    companion object {
        /** copy: c and d keep the state's values when bits 4 and 8 of [mask] are set; a and b are kept. */
        @JvmStatic
        fun a(state: g_2, c: Boolean, d: b_2?, mask: Int) =
            g_2(state.a, state.b, if (mask and 4 != 0) state.c else c, if (mask and 8 != 0) state.d else d)
    }
}
