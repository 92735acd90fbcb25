package strings

import android.content.Context

/** Text given either as is or as a string resource, resolved against a context. */
class ResolvableString internal constructor(private val text: String?, private val resource: Int) {
    fun resolve(context: Context): String = text ?: context.getString(resource)
}

object ResolvableStrings {
    fun fromText(text: String) = ResolvableString(text, 0)

    fun fromResource(resource: Int) = ResolvableString(null, resource)
}
