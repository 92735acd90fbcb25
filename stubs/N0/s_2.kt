// Stands in for Compose UI's SemanticsProperties under its shipped name: E is the editable text.
package N0

import androidx.compose.ui.semantics.SemanticsPropertyKey

object s_2 {
    @JvmField
    val E = SemanticsPropertyKey("EditableText")
}
