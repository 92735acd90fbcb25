package flow

/** A state flow's value under another name: flow.StateFlowValue. */
typealias ValueFlow = StateFlowValue
