package app.callbacks

/** A form's state, built from its keys, values, holder and slots. */
class StateImpl(
    val customerKeys: CustomerKeys,
    val values: Map<*, *>,
    val holder: StateHolder,
    val keys: Set<*>,
    val valueElement: ValueElement,
    val leading: Slot,
    val trailing: Slot,
    val supporting: Slot,
    val layout: Layout,
    val extra: Map<*, *>,
    val enabled: Boolean
)
