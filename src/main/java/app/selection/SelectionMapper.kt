package app.selection

object SelectionMapper {
    /** The selection that paying another way starts from: the args' own. */
    fun toPaymentSelection(args: Any?): Any? = args

    /** The selection a screen's configuration gives as its result: the configuration's own. */
    fun toResult(configuration: Any?): Any? = configuration
}
