package descbuild

import descriptors.DescriptorSpec

/** kotlinx.serialization's ClassSerialDescriptorBuilder: element adds an element to the builder. */
class ClassSerialDescriptorBuilder(serialName: String) : DescriptorBuilders.Builder(serialName) {
    companion object {
        @JvmStatic
        fun element(builder: ClassSerialDescriptorBuilder, elementName: String, descriptor: DescriptorSpec) = builder.element(elementName, descriptor)
    }
}
