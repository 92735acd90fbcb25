// Stand-in for Stripe PaymentSheet's navigation (renamed navigation): the navigator, its screens and the task that moves it.
package navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import savedmethods.SavedMethodsInteractor
import java.util.concurrent.atomic.AtomicBoolean

class SheetNavigator(val scope: CoroutineScope) {
    val started = AtomicBoolean(false)
    val screen = MutableStateFlow<Any?>(null)

    fun transitionTo(target: Any) {
        screen.value = target
    }
}

data class SavedMethodsScreen(val interactor: SavedMethodsInteractor)

data object AddPaymentMethodScreen

class NavigateTask(val transition: () -> Unit, val navigator: SheetNavigator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = transition()
}
