package app.flow

/** kotlinx.coroutines' StateFlowImpl under another name: Yd.k0_2. */
typealias StateCell = Yd.k0_2<Any?>
