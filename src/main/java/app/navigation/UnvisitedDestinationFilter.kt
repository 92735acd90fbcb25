/*
 * Predicate that is true when the destination's info id is not yet a key in the controller's
 * visitedDestinations map, for either mode.
 */
package app.navigation

import routing.Destination

class UnvisitedDestinationFilter(
    val owner: NavigationController,
    val mode: Int,
) : Function1<Destination, Boolean> {

    override fun invoke(destination: Destination): Boolean {
        return when (mode) {
            0 -> !owner.visitedDestinations.containsKey(destination.info.id)
            else -> !owner.visitedDestinations.containsKey(destination.info.id)
        }
    }
}
