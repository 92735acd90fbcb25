package elements

/** A group of form fields and the controller that drives them. */
class FieldGroup(val controller: Any?)
