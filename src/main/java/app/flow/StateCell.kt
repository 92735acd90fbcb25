package app.flow

/** kotlinx.coroutines' StateFlowImpl of any value. */
typealias StateCell = StateFlowImpl<Any?>
