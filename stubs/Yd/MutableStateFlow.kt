// Stands in for kotlinx.coroutines' MutableStateFlow under the name the app.callbacks interfaces use; it is also a Yd.StateFlowValue.
package Yd

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface MutableStateFlow : StateFlowValue, kotlinx.coroutines.flow.MutableStateFlow<Any?>
