package app.navstate

import android.os.Bundle

/** A move between back-stack entries: [current] is the new top, [previous] the one below it. */
class NavigationChange(val current: Entry?, val previous: Entry?) {
    class Entry(val destination: Destination?, val arguments: Arguments)

    class Destination(val details: Details)

    class Details(val route: String?)

    class Arguments(private val bundle: Bundle?) {
        fun toBundle(): Bundle? = bundle
    }
}
