package descriptors

import kotlin.reflect.KClass

/** [original] bound to the class it describes; its name carries that class. */
class ContextualDescriptor(val original: DescriptorSpec, val baseClass: KClass<*>) : DescriptorSpec by original {
    override val serialName: String = "${original.serialName}<${baseClass.simpleName}>"
}
