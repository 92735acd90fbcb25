// Stands in for Compose UI's TextFieldValue under its shipped name: text a, packed selection b, composition c.
package V0

import androidx.compose.ui.text.AnnotatedString

class x_2(@JvmField val a: AnnotatedString, @JvmField val b: Long, @JvmField val c: Q0.Q_2?)
