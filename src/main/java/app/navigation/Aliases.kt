package app.navigation

/** The back-stack entry and destination under the names LambdaDispatcher uses. */
typealias ListenerEntry = routing.ListenerEntry
typealias ScreenRoute = routing.Destination
