package app.events

/** An event a composable hands to its callback. */
interface ComposeEvent
