package app.resolvable

/** Text shown on screen, given as is or as a string resource. */
typealias DisplayText = strings.ResolvableString
