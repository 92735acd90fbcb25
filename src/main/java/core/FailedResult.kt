package core

/** kotlin.Result.Failure: ud.l_2. */
typealias FailedResult = ud.l_2
