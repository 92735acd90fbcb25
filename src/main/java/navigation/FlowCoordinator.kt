package navigation

import inject.ValueProvider
import kotlinx.coroutines.flow.MutableStateFlow

/** The flow's routes. */
enum class Route { INITIAL }

/** Moves the flow between its routes. */
class ScreenNavigator {
    val route = MutableStateFlow<Route?>(null)

    fun navigate(route: Route) {
        this.route.value = route
    }
}

/** Runs a flow; [navigatorProvider] gives its ScreenNavigator. */
class FlowCoordinator(val navigatorProvider: ValueProvider)
