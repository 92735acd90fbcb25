// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver (Compose UI): takes semantics properties by name.
package androidx.compose.ui.semantics

interface SemanticsPropertyReceiver {
    operator fun set(key: String, value: Any?)
}
