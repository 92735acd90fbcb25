package app.theme

/** A theme change handed to its callback. */
interface ThemeEvent
