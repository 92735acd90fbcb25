// Stand-in for Compose UI's Density (androidx.compose.ui.unit).
package androidx.compose.ui.unit

interface Density {
    val density: Float
    val fontScale: Float
}
