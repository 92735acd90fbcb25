// Stands in for the payments SDK's ResolvableString under its shipped name: a text shown once resolved.
package t9

import android.content.Context

interface c_2 {
    /** The text, resolved with the context's resources. */
    fun j0(context: Context): String
}
