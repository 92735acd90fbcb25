/*
 * Callback that marks two shared flags and hands a listener entry on to the navigation controller.
 */
package app.navigation

import kotlin.jvm.internal.Ref
import options.NavigationOptions
import routing.ListenerEntry

class EntryNavigator(
    val firstFlag: Ref.BooleanRef,
    val secondFlag: Ref.BooleanRef,
    val navigator: NavigationController,
    val saveState: Boolean,
    val navOptions: NavigationOptions,
) : Function1<ListenerEntry, Unit> {

    override fun invoke(entry: ListenerEntry) {
        // Both flags are set before handleEntry, so they already read true while it runs.
        firstFlag.element = true
        secondFlag.element = true
        navigator.handleEntry(entry, saveState, navOptions)
    }
}
