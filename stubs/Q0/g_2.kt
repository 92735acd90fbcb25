// Stands in for Compose UI's AnnotatedString constructor under its shipped name: the defaults mask, the text, and its span styles.
package Q0

import androidx.compose.ui.text.AnnotatedString

class g_2(mask: Int, text: String, val spanStyles: List<*>?) : AnnotatedString(text)
