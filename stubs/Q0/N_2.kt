// Stands in for Compose UI's TextLayoutResult under its shipped name: b is the laid-out text, f the inline placeholders' boxes.
package Q0

import androidx.compose.ui.text.MultiParagraph

class N_2(@JvmField val b: MultiParagraph, @JvmField val f: List<n0.c_2?>)
