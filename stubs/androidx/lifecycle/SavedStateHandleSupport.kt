// Stand-in for androidx.lifecycle's SavedStateHandleSupport: enableSavedStateHandles, createSavedStateHandle, its creation-extras keys and the view model that keeps an owner's handles.
@file:JvmName("SavedStateHandleSupport")

package androidx.lifecycle

import android.os.Bundle
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.KClass

@JvmField
val SAVED_STATE_REGISTRY_OWNER_KEY = object : CreationExtras.Key<LifecycleOwner> {}

@JvmField
val DEFAULT_ARGS_KEY = object : CreationExtras.Key<Bundle> {}

private val enabled: MutableSet<LifecycleOwner> = Collections.newSetFromMap(WeakHashMap())

/** Allowed only before the owner passes CREATED. */
fun LifecycleOwner.enableSavedStateHandles() {
    val state = lifecycle.currentState
    require(state == Lifecycle.State.INITIALIZED || state == Lifecycle.State.CREATED)
    enabled.add(this)
}

/** The owner's view model keeping its handles, made when absent. */
val ViewModelStoreOwner.savedStateHandlesVM: SavedStateHandlesVM
    get() = ViewModelProvider(viewModelStore, SavedStateHandlesVM.FACTORY, CreationExtras.Empty).get(SavedStateHandlesVM::class)

/** A handle holding the default arguments of the extras. */
fun CreationExtras.createSavedStateHandle(): SavedStateHandle {
    val owner = requireNotNull(this[SAVED_STATE_REGISTRY_OWNER_KEY]) {
        "CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`"
    }
    check(owner in enabled) {
        "enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call"
    }
    val args = this[DEFAULT_ARGS_KEY]
    return SavedStateHandle(args?.keySet()?.associateWith { @Suppress("DEPRECATION") args.get(it) } ?: emptyMap())
}

class SavedStateHandlesVM : ViewModel() {
    companion object {
        val FACTORY = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = SavedStateHandlesVM() as T
        }
    }
}
