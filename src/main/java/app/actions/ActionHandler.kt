package app.actions

/** Handles the actions of a Link sign-up form. */
interface ActionHandler
