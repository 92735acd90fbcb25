package dialog

/** Controls a sheet; [dismissAction] gives what closes it. */
class SheetController(private val onDismiss: () -> Unit) {
    fun dismissAction(): () -> Unit = onDismiss
}
