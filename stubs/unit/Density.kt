// Stand-in for Compose UI's unit types (androidx.compose.ui.unit.Density, LayoutDirection), renamed unit.*
package unit

interface Density {
    val density: Float
    val fontScale: Float
}

/** The same enum as c1.LayoutDirection, which Java callers name. */
typealias LayoutDirection = c1.LayoutDirection
