package core

/** kotlin.Result.Failure: the failed result's exception. */
class FailedResult(@JvmField val exception: Throwable)
