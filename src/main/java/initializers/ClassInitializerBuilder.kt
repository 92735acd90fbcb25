/*
 * Gathers pairs of view-model class and creation function. It then builds a ViewModelProvider
 * factory that creates a model by looking up the requested class.
 */
package initializers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Collects view-model initializers by class; [build] makes the factory that runs them. */
class ClassInitializerBuilder(capacity: Int) {
    private val initializers = ArrayList<Pair<KClass<*>, (CreationExtras) -> Any>>(capacity)

    fun add(modelClass: KClass<*>, initializer: (CreationExtras) -> Any) {
        initializers.add(modelClass to initializer)
    }

    fun build(): ViewModelProvider.Factory {
        // Copies the list, so initializers added after build do not reach the returned factory.
        val registered = initializers.toList()
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
                // If a class was added twice, its first registration is used; an unregistered
                // class throws IllegalArgumentException.
                val initializer = registered.firstOrNull { it.first == modelClass }?.second
                    ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.qualifiedName}")
                @Suppress("UNCHECKED_CAST")
                return initializer(extras) as T
            }
        }
    }
}
