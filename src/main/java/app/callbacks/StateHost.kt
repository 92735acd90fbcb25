package app.callbacks

/** Holds the customer's keys that the states it hosts are built with. */
class StateHost(@JvmField var keys: CustomerKeys)
