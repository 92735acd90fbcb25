/*
 * Helpers for joining strings that Java can call as static methods. A null value becomes the text
 * "null".
 */
package app.text

object StringBuilderUtils {
    /** [prefix] followed by [value]'s text. */
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third
}
