package app.linkui

import app.resolvable.DisplayText

/** Link's title bar: on a first screen or not, back shown, the [title], and whether work is running. */
data class LinkUiState(val onRootScreen: Boolean, val canGoBack: Boolean, val title: DisplayText?, val busy: Boolean)
