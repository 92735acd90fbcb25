package ud

/** kotlin.Result.Failure as the shipped code makes it: the failed result's exception. */
class l_2(@JvmField val exception: Throwable)
