package app.core

/** The app's shared state. */
class AppState

/** The app's event bus. */
class AppEvents

/** One sign-up step's settings. */
class StepConfig(val title: String)
