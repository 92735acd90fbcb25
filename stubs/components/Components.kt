// Stand-in for Firebase components under their renamed names: the container a factory reads (ComponentContainer), qualified keys (Qualified), factories (ComponentFactory) and registrations (Component).
package components

/** Instances by class and by qualified key. */
class DependencyContainer {
    @JvmField val instances = HashMap<Any, Any>()

    fun get(type: Class<*>): Any? = instances[type]

    fun getQualified(key: ExecutorKey): Any? = instances[key]
}

class ExecutorKey(@JvmField val name: String)

interface InstanceFactory {
    fun create(container: DependencyContainer): Any?
}

class Registration(@JvmField val factory: InstanceFactory)
