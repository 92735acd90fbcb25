package routing

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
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
) : LifecycleHost, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    val state = NavBackStackEntry(this)

    override fun getLifecycle(): Lifecycle = state.lifecycleRegistry

    override val viewModelStore: ViewModelStore
        get() = state.viewModelStore

    /** View models of this entry get its saved state and its arguments. */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().also {
            it[SAVED_STATE_REGISTRY_OWNER_KEY] = this
            arguments?.let { args -> it[DEFAULT_ARGS_KEY] = args }
        }
}
