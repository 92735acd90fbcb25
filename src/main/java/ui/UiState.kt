package ui

/** States of a screen's UI. */
enum class UiState {
    DEFAULT,
}
