package ui

import descbuild.DescriptorBuilders
import descriptors.DescriptorKind
import serializers.BaseTypeSerializer

/** Adds a descriptor's elements; kind 16, the one the tree makes, adds a polymorphic form's "type" and "value". */
class BuilderAction(val serializer: BaseTypeSerializer, val kind: Int) : (DescriptorBuilders.Builder) -> Unit {
    override fun invoke(builder: DescriptorBuilders.Builder) {
        builder.element("type", DescriptorBuilders.build("kotlin.String", DescriptorKind.STRING, arrayOf()) {})
        val name = "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>"
        builder.element("value", DescriptorBuilders.build(name, DescriptorKind.CONTEXTUAL, arrayOf()) {})
    }
}
