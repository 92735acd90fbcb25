package replay

/** The bound reference recorder::onDrawCallback, with the reflection data a compiled reference carries. */
class DrawCallbackReference(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val mask: Int
) : () -> Unit {
    override fun invoke() = (receiver as SessionReplayRecorder).onDrawCallback()
}
