package events

/** An event a screen hands to its callback, by name. */
class UiEvent(val name: String)
