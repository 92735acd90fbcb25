package interact

import primary.PrimaryButtonHost

/** The saved-methods list: whether it can be edited, who may remove, and how a method reads. */
class ListInteractor(val editable: Boolean, val removalCheck: () -> Any, val formatter: (Any?) -> String)

/** The primary button's click: kind 1 finishes through the host while the button is enabled. */
class ContinueHandler(val enabled: Boolean, val host: PrimaryButtonHost, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (enabled) (host.onDone as () -> Unit).invoke()
    }
}
