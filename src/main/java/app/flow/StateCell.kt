package app.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow holding [initial] until set; holders read its value and compare-and-set it. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateCell(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)
