package app.dispatch

import app.flow.StateCell

/** A form's check box state: whether it is checked. */
class FormStateHolder(val checked: StateCell)
