// Stand-in for androidx.lifecycle's SavedStateHandleSupport and Kotlin extensions (viewModelScope, lifecycleScope) under the shipped name j0_2.
package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.KClass

object j0_2 {
    /** viewModelScope. */
    @JvmStatic
    fun h(viewModel: ViewModel): d2.a_2 = viewModel.viewModelScope as d2.a_2

    /** lifecycleScope. */
    @JvmStatic
    fun f(owner: LifecycleOwner): kotlinx.coroutines.CoroutineScope = owner.lifecycleScope

    @JvmField
    val SAVED_STATE_REGISTRY_OWNER_KEY = object : CreationExtras.Key<LifecycleOwner> {}

    @JvmField
    val DEFAULT_ARGS_KEY = object : CreationExtras.Key<Bundle> {}

    private val enabled: MutableSet<LifecycleOwner> = Collections.newSetFromMap(WeakHashMap())

    /** enableSavedStateHandles: allowed only before the owner passes CREATED. */
    @JvmStatic
    fun c(owner: LifecycleOwner) {
        val state = owner.lifecycle.currentState
        require(state == Lifecycle.State.INITIALIZED || state == Lifecycle.State.CREATED)
        enabled.add(owner)
    }

    /** getSavedStateHandlesVM: the owner's view model keeping its handles, made when absent. */
    @JvmStatic
    fun g(owner: ViewModelStoreOwner): SavedStateHandlesVM =
        ViewModelProvider(owner.viewModelStore, SavedStateHandlesVM.FACTORY, CreationExtras.Empty).get(SavedStateHandlesVM::class)

    /** createSavedStateHandle: a handle holding the default arguments of the extras. */
    @JvmStatic
    fun createSavedStateHandle(extras: CreationExtras): SavedStateHandle {
        val owner = requireNotNull(extras[SAVED_STATE_REGISTRY_OWNER_KEY]) {
            "CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`"
        }
        check(owner in enabled) {
            "enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call"
        }
        val args = extras[DEFAULT_ARGS_KEY]
        return SavedStateHandle(args?.keySet()?.associateWith { @Suppress("DEPRECATION") args.get(it) } ?: emptyMap())
    }
}

class SavedStateHandlesVM : ViewModel() {
    companion object {
        val FACTORY = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = SavedStateHandlesVM() as T
        }
    }
}
