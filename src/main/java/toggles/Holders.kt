package toggles

import app.flow.StateCell

/** A list row's state: whether it is expanded and whether it is selected. */
class StateHolder(val expanded: StateCell, val selected: StateCell)

/** A switch's state: whether it is enabled. */
class ToggleHolder(val enabled: StateCell)
