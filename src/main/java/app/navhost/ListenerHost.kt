package app.navhost

/** The navigation controller under the name LambdaDispatcher uses. */
typealias ListenerHost = app.navigation.NavigationController
