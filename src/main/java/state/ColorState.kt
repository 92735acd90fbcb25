package state

import androidx.compose.runtime.MutableState

/** A mutable state holder (Compose MutableState): reads give the value last written. */
class ColorState(override var value: Any?) : MutableState<Any?>
