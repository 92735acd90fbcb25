package app.dispatch2

import app.flow.StateCell

/** A form's check box state: whether it is checked. */
class FormStateHolder(val checked: StateCell)
