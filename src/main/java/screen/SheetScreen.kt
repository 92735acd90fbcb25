package screen

/** A screen of the payment sheet, and whether it shows the primary button. */
abstract class SheetScreen {
    open fun alwaysShowsButton(): Boolean = false

    open fun canContinue(): Boolean = true
}

class FormScreen : SheetScreen() {
    override fun alwaysShowsButton() = true
}

class AddScreen : SheetScreen() {
    override fun alwaysShowsButton() = true
}

class EditScreen : SheetScreen() {
    override fun alwaysShowsButton() = true
}

