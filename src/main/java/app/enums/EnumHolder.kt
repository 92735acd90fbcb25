package app.enums

import app.descriptors.EnumEntries
import descbuild.DescriptorBuilders
import descriptors.DescriptorKind
import descriptors.PluginGeneratedSerialDescriptor
import descriptors.SerialDescriptor

/**
 * A serializer of constants (kotlinx.serialization's EnumSerializer, ObjectSerializer):
 * the constants, a descriptor given to it if any, and its annotations.
 */
class EnumHolder<T>(val values: Array<T>, val descriptor: SerialDescriptor?, @JvmField val annotations: List<Annotation>)

/** An enum's descriptor: each constant is an element whose own descriptor is an object's. */
class EnumDescriptor(serialName: String, elementsCount: Int) : PluginGeneratedSerialDescriptor(serialName, elementsCount) {
    override val kind: DescriptorKind get() = DescriptorKind.ENUM

    override fun getElementDescriptor(index: Int) = DescriptorBuilders.build("$serialName.${names[index]}", EnumEntries.INSTANCE, arrayOf()) {}
}
