package nav

/** A back-stack entry under another name: routing.ListenerEntry. */
typealias BackStackEntry = routing.ListenerEntry
