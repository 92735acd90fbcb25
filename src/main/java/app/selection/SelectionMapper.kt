package app.selection

object SelectionMapper {
    /** The selection that paying another way starts from: the args' own. */
    fun toPaymentSelection(args: Any?): Any? = args
}
