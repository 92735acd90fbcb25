package app.inject

/** Provides the one instance it was made with. */
open class InstanceProvider(val instance: Any?) {
    fun get(): Any? = instance
}
