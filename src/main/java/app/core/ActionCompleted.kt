package app.core

/** Reported once an action's block has returned. */
data object ActionCompleted
