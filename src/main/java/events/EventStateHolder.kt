package events

import flow.StateFlowValue

/** Holds a UI state flow. */
class EventStateHolder(val state: StateFlowValue)
