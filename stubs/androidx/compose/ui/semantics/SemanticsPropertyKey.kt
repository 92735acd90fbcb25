// Stands in for Compose UI's SemanticsPropertyKey: a named semantics property; a sets it on a receiver.
package androidx.compose.ui.semantics

class SemanticsPropertyKey(val name: String) {
    fun a(receiver: SemanticsPropertyReceiver, value: Any?) {
        receiver[name] = value
    }
}
