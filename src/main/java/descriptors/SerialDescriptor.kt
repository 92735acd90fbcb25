package descriptors

import app.descriptors.ClassDescriptor

/** kotlinx.serialization's SerialDescriptor. */
interface SerialDescriptor : ClassDescriptor

/** SerialDescriptorImpl: a built descriptor with its element names and descriptors also as arrays. */
class SerialDescriptorImpl(
    serialName: String,
    kind: DescriptorKind,
    typeParameters: Array<DescriptorSpec>,
    elementNames: List<String>,
    elementDescriptors: List<DescriptorSpec>,
    annotations: List<Annotation>,
) : BuiltDescriptor(serialName, kind, typeParameters, elementNames, elementDescriptors, annotations) {
    @JvmField
    val elementNameArray = elementNames.toTypedArray()

    @JvmField
    val elementDescriptorArray = elementDescriptors.map { it as SerialDescriptor }.toTypedArray()
}
