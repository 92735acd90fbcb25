package ud

/**
 * kotlin.Result as the shipped code boxes it: value is the success value or an l_2 failure.
 */
class m(@JvmField val value: Any?) {
    val isFailure: Boolean get() = value is l_2

    companion object {
        /** exceptionOrNull of an unboxed result. */
        @JvmStatic
        fun a(value: Any?): Throwable? = (value as? l_2)?.exception
    }
}
