package app.navigation

/** Moves the screen between its routes. */
open class RouteController
