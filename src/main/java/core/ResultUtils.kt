package core

/** kotlin.Result boxed: [value] is the result, or a [FailedResult] holding its exception. */
class ResultUtils(@JvmField val value: Any?) {
    val isFailure: Boolean get() = value is FailedResult

    companion object {
        /** The exception of a failed result; null for a success (kotlin.Result.exceptionOrNull). */
        @JvmStatic
        fun exceptionOf(result: Any?): Throwable? = (result as? FailedResult)?.exception
    }
}
