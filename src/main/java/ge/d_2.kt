package ge

import serializers.BaseTypeSerializer
import kotlin.reflect.KClass

/** kotlinx.serialization's PolymorphicSerializer under its shipped name: its base class (a) and annotations (b). */
class d_2(@JvmField val a: BaseClass, @JvmField val b: List<Annotation>) : BaseTypeSerializer(a.kClass) {
    /** The base class as the shipped code reads it: c() is its simple name. */
    class BaseClass(val kClass: KClass<*>) {
        fun c(): String? = kClass.simpleName
    }
}
