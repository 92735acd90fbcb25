package serializers

import kotlin.reflect.KClass

/** kotlinx.serialization's PolymorphicSerializer: its base class and annotations. */
class PolymorphicSerializer(baseClass: KClass<*>, @JvmField val annotations: List<Annotation>) : BaseTypeSerializer(baseClass)
