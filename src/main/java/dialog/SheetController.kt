package dialog

/** Controls a sheet; [dismissAction] gives what closes it. */
fun interface SheetController {
    fun dismissAction(): () -> Unit
}
