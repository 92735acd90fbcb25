package listui

/** A scrolling list host; [state] counts its items. */
class ScrollHost(val state: State) {
    fun interface State {
        fun itemCount(): Int
    }
}
