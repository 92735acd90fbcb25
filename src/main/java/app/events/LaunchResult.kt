package app.events

/** The result an outside flow came back with. */
interface LaunchResult
