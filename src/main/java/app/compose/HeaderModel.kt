package app.compose

/** What the screen's top bar shows. */
data class HeaderModel(val title: String)
