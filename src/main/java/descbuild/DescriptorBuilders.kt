package descbuild

import descriptors.BuiltDescriptor
import descriptors.DescriptorKind
import descriptors.DescriptorSpec

/** Builds descriptors from a name, a kind and the elements a builder action adds. */
object DescriptorBuilders {
    fun build(serialName: String, kind: DescriptorKind, typeParameters: Array<DescriptorSpec>, action: (Builder) -> Unit): BuiltDescriptor {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val builder = Builder(serialName)
        action(builder)
        return BuiltDescriptor(serialName, kind, typeParameters, builder.names.toList(), builder.descriptors.toList())
    }

    class Builder(val serialName: String) {
        internal val names = ArrayList<String>()
        internal val descriptors = ArrayList<DescriptorSpec>()

        fun element(name: String, descriptor: DescriptorSpec) {
            require(name !in names) { "Element with name '$name' is already registered in $serialName" }
            names.add(name)
            descriptors.add(descriptor)
        }
    }
}
