// Stands in for the payments SDK's selection view model under its shipped name: its interactor's state flow.
package Na

import kotlinx.coroutines.flow.MutableStateFlow

class r_2(@JvmField val g: Interactor) {
    class Interactor(@JvmField val f: MutableStateFlow<x_2>)
}
