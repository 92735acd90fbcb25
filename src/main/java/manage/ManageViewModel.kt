package manage

/** The manage screen's state: [value] now, which [current] reads. */
class ManageStateHolder(var value: Any?) {
    val current: () -> Any? = { value }
}

class ManageUiState(private val busy: Boolean) {
    fun isBusy() = busy
}

enum class ManageEvent { BACK }

/** The embedded manage screen's view model: BACK leaves the screen through [close]. */
class ManageViewModel(val stateHolder: ManageStateHolder, private val close: () -> Unit) {
    fun handleEvent(event: ManageEvent) {
        if (event == ManageEvent.BACK) close()
    }
}
