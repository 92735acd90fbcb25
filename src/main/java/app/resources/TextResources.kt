/*
 * Makes DisplayText from literal text or from a string resource id through ResolvableStrings, with
 * static entry points for Java.
 */
package app.resources

import app.resolvable.DisplayText
import strings.ResolvableStrings

object TextResources {
    @JvmStatic
    fun fromString(text: String): DisplayText = ResolvableStrings.fromText(text)

    @JvmStatic
    fun fromId(id: Int): DisplayText = ResolvableStrings.fromResource(id)
}
