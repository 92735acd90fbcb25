package results

object ResultConstants {
    /** The status code of a failure that has no response. */
    const val DEFAULT = 0
}
