package state

/** A holder of UI state; it starts empty. */
class StateHolder
