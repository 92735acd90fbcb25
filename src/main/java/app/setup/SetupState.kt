package app.setup

/** The progress of a setup. */
interface SetupState
