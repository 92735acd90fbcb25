// Stands in for androidx.lifecycle.ViewModelProvider (AndroidX Lifecycle): gets a store's view model by class, made by the factory when absent.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

open class ViewModelProvider(private val store: ViewModelStore, private val factory: Factory, private val extras: CreationExtras) {
    interface Factory {
        fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T
    }

    operator fun <T : ViewModel> get(modelClass: KClass<T>): T {
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.qualifiedName
        @Suppress("UNCHECKED_CAST")
        return store[key] as T? ?: factory.create(modelClass, extras).also { store.put(key, it) }
    }

    companion object {
        /** The extras are the owner's defaults when it has them. */
        fun create(owner: ViewModelStoreOwner, factory: Factory): ViewModelProvider =
            ViewModelProvider(owner.viewModelStore, factory, (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: MutableCreationExtras())
    }
}
