package app.formfields

/** A form [field] set to [value]. */
class FieldChange(val field: String, val value: String?)
