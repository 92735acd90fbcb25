package app.fields

/** The values the form's fields start with, by field name. */
class FieldArguments(val initialValues: Map<String, String>)
