/*
 * Fixes UTF-8 as the default text charset; DEFAULT returns that same value.
 */
package text

import java.nio.charset.Charset

object TextCharsets {
    val defaultCharset: Charset = Charsets.UTF_8

    val DEFAULT: Charset get() = defaultCharset
}
