package core

/** kotlin.Result boxed: [value] is the result, or a ud.l_2 failure holding its exception. */
class ResultUtils(val value: Any?) {
    companion object {
        /** The exception of a failed result; null for a success (kotlin.Result.exceptionOrNull). */
        @JvmStatic
        fun exceptionOf(result: Any?): Throwable? = ud.m.a(result)
    }
}
