package sheet

/** The sheet's view model: [events] queues what it sends to the sheet. */
class SheetViewModel {
    val events = Events()

    class Events {
        val sent = ArrayDeque<Any>()

        fun send(event: Any) {
            sent.addLast(event)
        }
    }
}
