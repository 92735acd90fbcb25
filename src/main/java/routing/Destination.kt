package routing

import android.os.Bundle

/** A navigation destination; [info] carries its id. */
class Destination(val info: Info) {
    class Info(val id: Int)

    /** addInDefaultArgs: this destination keeps no argument defaults, so the arguments stand as given. */
    fun b(arguments: Bundle?): Bundle? = arguments

    override fun toString(): String = "Destination(${info.id})"
}
