package sheet

/** Holds the flow of the payment metadata, whose selection is checked. */
class SelectionHolder(val metadataFlow: Any)
