package app.screen

/** The screen's selection callback (kind 10): the selected item is handed on as chosen by the user. */
class ScreenAction(val handler: Function2<*, *, *>, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? = (handler as (Any?, Boolean) -> Any?)(item, true)
}
