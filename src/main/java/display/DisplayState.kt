package display

/** What a screen shows. */
class DisplayState(val content: Any?)
