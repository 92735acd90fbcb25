package descriptors

import deschash.DescriptorHashing

/** A descriptor made by DescriptorBuilders.build. */
class BuiltDescriptor(
    override val serialName: String,
    override val kind: DescriptorKind,
    val typeParameters: Array<DescriptorSpec>,
    override val elementNames: List<String>,
    override val elementDescriptors: List<DescriptorSpec>,
) : DescriptorSpec {
    override fun equals(other: Any?): Boolean = other is BuiltDescriptor && serialName == other.serialName &&
        kind == other.kind && typeParameters.contentEquals(other.typeParameters) &&
        elementNames == other.elementNames && elementDescriptors == other.elementDescriptors

    override fun hashCode(): Int = DescriptorHashing.hash(this, typeParameters)
}
