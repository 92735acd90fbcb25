package app.screen

/** What a setup screen shows. */
interface ScreenModel
