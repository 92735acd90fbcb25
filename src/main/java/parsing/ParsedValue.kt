package parsing

/** The argument-count range a Braze action step accepts. */
typealias ParsedValue = IntRange
