package reflection

/** A delegated property's reflection handle (kotlin.reflect.KProperty). */
typealias DelegatedProperty = kotlin.reflect.KProperty<*>
