package app.core

/** The settings the screen's body is drawn with. */
data class ScreenConfig(val name: String)
