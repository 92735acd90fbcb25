/*
 * Builds serial descriptors. build runs a caller's action on a fresh builder, which records
 * element names and descriptors in order, and then freezes them into a SerialDescriptorImpl.
 */
package descbuild

import descriptors.BuiltDescriptor
import descriptors.DescriptorKind
import descriptors.DescriptorSpec
import descriptors.SerialDescriptorImpl

/** Builds descriptors from a name, a kind and the elements a builder action adds. */
object DescriptorBuilders {
    fun build(serialName: String, kind: DescriptorKind, typeParameters: Array<DescriptorSpec>, action: (Builder) -> Any?): BuiltDescriptor {
        // A blank name, such as " ", throws IllegalArgumentException before the action runs.
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        val builder = ClassSerialDescriptorBuilder(serialName)
        action(builder)
        // toList takes snapshots, so changes made to the builder later do not reach the
        // descriptor.
        return SerialDescriptorImpl(serialName, kind, typeParameters, builder.names.toList(), builder.descriptors.toList(), builder.annotations)
    }

    /** Collects a descriptor's elements and its annotations. */
    open class Builder(val serialName: String) {
        var annotations: List<Annotation> = emptyList()
        internal val names = ArrayList<String>()
        internal val descriptors = ArrayList<DescriptorSpec>()

        fun element(name: String, descriptor: DescriptorSpec) {
            // A duplicate name throws IllegalArgumentException. This keeps names unique and keeps
            // index i of names matched with index i of descriptors.
            require(name !in names) { "Element with name '$name' is already registered in $serialName" }
            names.add(name)
            descriptors.add(descriptor)
        }
    }
}
