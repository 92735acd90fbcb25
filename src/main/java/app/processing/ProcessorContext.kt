package app.processing

/** The JSON format's context: its options (the naming strategy for class properties, if any). */
class ProcessorContext(val options: Any?)

/** JsonNames: the other names an element may be read under. */
class SuggestedNames(private val names: Array<String>?) : Annotation {
    fun names() = names
}
