// Stands in for Compose UI's AnnotatedString: b is its text, under the shipped field name, also read as text.
package androidx.compose.ui.text

open class AnnotatedString(@JvmField val b: String) {
    val text: String get() = b
}
