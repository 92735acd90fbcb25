package serializers

import kotlin.reflect.KClass

/** The serializer of an open class hierarchy rooted at [baseClass]. */
open class BaseTypeSerializer(val baseClass: KClass<*>)
