package errors

/** A failure tagged with the [analyticsValue] reported for it. */
class AnalyticsException(val analyticsValue: String, cause: Throwable) : Exception(cause.message, cause)
