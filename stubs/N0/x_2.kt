// Stands in for Compose UI's SemanticsPropertyReceiver under its shipped name.
package N0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

interface x_2 : SemanticsPropertyReceiver
