package app.navigation

import options.NavigationOptions
import routing.ListenerEntry

/** Keeps the back stack and the destinations visited, by id. */
class NavigationController {
    val backStack = ArrayList<ListenerEntry>()
    val visitedDestinations = LinkedHashMap<Int, ListenerEntry>()
    /** Entries taken off the stack with their state saved, by route. */
    val savedEntries = LinkedHashMap<String, ListenerEntry>()

    /**
     * Puts [entry] on top. With launchSingleTop an entry for the same route on top is replaced,
     * and with [saveState] the replaced entry is kept in savedEntries.
     */
    fun handleEntry(entry: ListenerEntry, saveState: Boolean, navOptions: NavigationOptions) {
        val top = backStack.lastOrNull()
        if (navOptions.launchSingleTop && top != null && top.route == entry.route) {
            backStack.removeAt(backStack.size - 1)
            if (saveState) {
                savedEntries[top.route] = top
            }
        }
        backStack.add(entry)
        visitedDestinations[entry.destination.info.id] = entry
    }

    /** Puts [restored] entries and then [entry], for destination [route], on top of the stack. */
    fun addEntry(route: routing.Destination, args: android.os.Bundle?, entry: ListenerEntry, restored: List<ListenerEntry>) {
        backStack.addAll(restored)
        backStack.add(entry)
        visitedDestinations[route.info.id] = entry
    }
}
