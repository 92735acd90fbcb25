package app.screen

/** Where a setup screen stands. */
interface ScreenState
