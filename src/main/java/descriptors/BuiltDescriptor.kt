/*
 * A descriptor whose equality and hash come from its name, kind, type parameters and elements. Its
 * annotations play no part in equals.
 */
package descriptors

import deschash.DescriptorHashing

/** A descriptor made by DescriptorBuilders.build, with the annotations its builder set. */
open class BuiltDescriptor(
    override val serialName: String,
    override val kind: DescriptorKind,
    val typeParameters: Array<DescriptorSpec>,
    override val elementNames: List<String>,
    override val elementDescriptors: List<DescriptorSpec>,
    val annotations: List<Annotation> = emptyList(),
) : SerialDescriptor {
    /**
     * typeParameters is an array, so contentEquals compares its elements rather than its identity.
     */
    override fun equals(other: Any?): Boolean = other is BuiltDescriptor && serialName == other.serialName &&
        kind == other.kind && typeParameters.contentEquals(other.typeParameters) &&
        elementNames == other.elementNames && elementDescriptors == other.elementDescriptors

    override fun hashCode(): Int = DescriptorHashing.hash(this, typeParameters)
}
