package app.launchevents

/** A request to start an outside flow for a result. */
interface LaunchRequest
