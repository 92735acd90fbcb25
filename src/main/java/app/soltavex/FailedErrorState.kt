package app.soltavex

/** The sheet's error, shown until it is reset. */
data class FailedErrorState(val exception: Throwable)
