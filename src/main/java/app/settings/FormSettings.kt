package app.settings

/** Fields the form leaves out. */
class FormSettings(val hiddenFields: Set<String>)
