// Stands in for the payments SDK's selection screen state under its shipped name, with its shipped copy helper.
package Na

class x_2(
    @JvmField val a: Any?,
    @JvmField val b: Boolean,
    @JvmField val c: Any?,
    @JvmField val d: Boolean,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: t9.c_2?,
) {
    companion object {
        /**
         * copy: field n keeps the state's value when bit n of [mask] is set, else takes the
         * argument. f has no argument (every caller keeps it).
         */
        @JvmStatic
        fun a(state: x_2, a: Any?, b: Boolean, c: Any?, d: Boolean, e: Any?, g: t9.c_2?, mask: Int) = x_2(
            if (mask and 1 != 0) state.a else a,
            if (mask and 2 != 0) state.b else b,
            if (mask and 4 != 0) state.c else c,
            if (mask and 8 != 0) state.d else d,
            if (mask and 16 != 0) state.e else e,
            state.f,
            if (mask and 64 != 0) state.g else g,
        )
    }
}
