package routing

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.navigation.NavBackStackEntry
import lifecycle.LifecycleHost

/**
 * One entry of the back stack: a destination with its arguments. Its lifecycle, saved state and
 * view models are kept by [state], made for this entry.
 */
class ListenerEntry(
    val destination: Destination,
    val arguments: Bundle?,
    var hostLifecycleState: Lifecycle.State,
    val viewModelStoreProvider: ViewModelStoreProvider?,
    val route: String,
    val savedState: Bundle?,
) : LifecycleHost {
    val state = NavBackStackEntry(this)

    override fun getLifecycle(): Lifecycle = state.lifecycleRegistry
}
