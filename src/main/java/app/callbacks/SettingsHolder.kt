package app.callbacks

import app.flow.StateCell

/** A settings field's state: whether it has focus. */
class SettingsHolder(val focused: StateCell)
