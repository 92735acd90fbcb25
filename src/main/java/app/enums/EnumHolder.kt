package app.enums

import app.descriptors.EnumEntries
import descbuild.DescriptorBuilders
import descriptors.DescriptorKind

/**
 * A serializer of constants (kotlinx.serialization's EnumSerializer, ObjectSerializer as ke.u_2):
 * the constants, a descriptor given to it if any, and its annotations (c).
 */
class EnumHolder<T>(val values: Array<T>, val descriptor: ie.g_2?, @JvmField val c: List<Annotation>)

/** An enum's descriptor: each constant is an element whose own descriptor is an object's. */
class EnumDescriptor(serialName: String, elementsCount: Int) : ke.Q_2(serialName, elementsCount) {
    override val kind: DescriptorKind get() = DescriptorKind.ENUM

    override fun i(index: Int) = DescriptorBuilders.build("$serialName.${e[index]}", EnumEntries.INSTANCE, arrayOf()) {} as ie.g_2
}
