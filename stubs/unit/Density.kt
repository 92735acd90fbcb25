// Stand-in for Compose UI's unit types (androidx.compose.ui.unit.Density, LayoutDirection), renamed unit.*
package unit

interface Density {
    val density: Float
    val fontScale: Float
}

enum class LayoutDirection { Ltr, Rtl }
