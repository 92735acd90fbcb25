package ie

import app.descriptors.ClassDescriptor
import descbuild.DescriptorBuilders
import descriptors.BuiltDescriptor
import descriptors.DescriptorKind
import descriptors.DescriptorSpec

/** kotlinx.serialization's SerialDescriptor under its shipped name: a() is its serial name. */
interface g_2 : ClassDescriptor {
    fun a(): String = serialName
}

/** SerialDescriptorImpl: a built descriptor with its element names (f) and descriptors (g) as arrays. */
class h_2(
    serialName: String,
    kind: DescriptorKind,
    typeParameters: Array<DescriptorSpec>,
    elementNames: List<String>,
    elementDescriptors: List<DescriptorSpec>,
    annotations: List<Annotation>,
) : BuiltDescriptor(serialName, kind, typeParameters, elementNames, elementDescriptors, annotations) {
    @JvmField
    val f = elementNames.toTypedArray()

    @JvmField
    val g = elementDescriptors.map { it as g_2 }.toTypedArray()
}

/** ClassSerialDescriptorBuilder: b is the descriptor's annotations, a adds an element. */
class a_2(serialName: String) : DescriptorBuilders.Builder(serialName) {
    var b: List<Annotation>
        get() = annotations
        set(value) {
            annotations = value
        }

    companion object {
        @JvmStatic
        fun a(builder: a_2, elementName: String, descriptor: DescriptorSpec) = builder.element(elementName, descriptor)
    }
}

/** SerialKind.CONTEXTUAL. */
object i_2 {
    @JvmField
    val c = DescriptorKind.CONTEXTUAL
}
