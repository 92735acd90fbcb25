package app.descriptors

import descriptors.DescriptorKind
import descriptors.DescriptorSpec

/** A descriptor as readers ask it: its elements' count, names and annotations, and its kind. */
interface ClassDescriptor : DescriptorSpec {
    fun elementCount(): Int = elementNames.size

    fun nameAt(index: Int): String = elementNames[index]

    /** Elements carry no annotations unless the descriptor keeps them. */
    fun annotationsAt(index: Int): List<Annotation> = emptyList()

    fun kind(): DescriptorKind = kind
}

typealias ClassKind = DescriptorKind

/** The kind of an object's descriptor, as each enum entry's is. */
class EnumEntries private constructor() : DescriptorKind("OBJECT") {
    companion object {
        @JvmField
        val INSTANCE = EnumEntries()
    }
}
