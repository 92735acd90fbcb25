// Stand-in for Compose's outlined precondition helpers (renamed checks.StringBuilderUtils)
package checks

object StringBuilderUtils {
    @JvmStatic
    fun illegalState(message: String) = IllegalStateException(message)
}
