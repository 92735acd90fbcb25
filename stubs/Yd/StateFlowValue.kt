// Stands in for kotlinx.coroutines' StateFlow under the name the app.callbacks interfaces use.
package Yd

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface StateFlowValue : StateFlow<Any?>
