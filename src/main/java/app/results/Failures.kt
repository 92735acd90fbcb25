/*
 * Builds a failed kotlin.Result holding the error, callable statically from Java.
 */
package app.results

object Failures {
    @JvmStatic
    fun of(error: Throwable): Result<Nothing> = Result.failure(error)
}
