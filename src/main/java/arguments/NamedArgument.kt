package arguments

/** A route argument, by name. */
class NamedArgument(val name: String)
