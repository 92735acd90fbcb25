package routing

/** A navigation destination; [info] carries its id. */
class Destination(val info: Info) {
    class Info(val id: Int)

    override fun toString(): String = "Destination(${info.id})"
}
