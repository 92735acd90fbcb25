package initializers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.r0_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Collects view-model initializers by class; [build] makes the factory that runs them. */
class ClassInitializerBuilder(capacity: Int) {
    private val initializers = ArrayList<Pair<KClass<*>, (CreationExtras) -> Any>>(capacity)

    fun add(modelClass: KClass<*>, initializer: (CreationExtras) -> Any) {
        initializers.add(modelClass to initializer)
    }

    fun build(): r0_2 {
        val registered = initializers.toList()
        return object : r0_2 {
            override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
                val initializer = registered.firstOrNull { it.first == modelClass }?.second
                    ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.qualifiedName}")
                @Suppress("UNCHECKED_CAST")
                return initializer(extras) as T
            }
        }
    }
}
