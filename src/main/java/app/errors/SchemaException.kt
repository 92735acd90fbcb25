package app.errors

/** A JSON schema error: names or elements that can't be told apart. */
class SchemaException(message: String) : IllegalArgumentException(message)
