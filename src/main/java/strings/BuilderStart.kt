/*
 * Starts a StringBuilder already holding the given prefix, for callers to append to.
 */
package strings

object BuilderStart {
    fun withPrefix(prefix: String): StringBuilder = StringBuilder(prefix)
}
