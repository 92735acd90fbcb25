// Stand-in for Compose UI's SemanticsPropertiesKt (shipped name N0.u_2).
package N0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object u_2 {
    /** Sets the content description. */
    @JvmStatic
    fun c(receiver: SemanticsPropertyReceiver, value: String) {
        receiver["ContentDescription"] = listOf(value)
    }
}
