package deschash

import descriptors.DescriptorSpec

/** The hash of a descriptor: its name, type parameters, and its elements' names and kinds. */
object DescriptorHashing {
    fun hash(descriptor: DescriptorSpec, typeParameters: Array<DescriptorSpec>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        result = 31 * result + descriptor.elementDescriptors.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
        result = 31 * result + descriptor.elementDescriptors.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
        return result
    }
}
