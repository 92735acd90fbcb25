/*
 * Forwards a descriptor build to DescriptorBuilders.build, casting the loosely typed arguments to
 * the types that call expects.
 */
package app.services

import descbuild.DescriptorBuilders
import descriptors.DescriptorKind
import descriptors.DescriptorSpec

/**
 * Holds no state; build is its only entry point.
 */
object ServiceFactory {
    /** buildSerialDescriptor: the builder action is handed the descriptor's builder. */
    @Suppress("UNCHECKED_CAST")
    fun build(serialName: String, kind: DescriptorKind, typeParameters: Array<out DescriptorSpec>, action: Function1<*, *>) =
        DescriptorBuilders.build(serialName, kind, typeParameters as Array<DescriptorSpec>, action as (DescriptorBuilders.Builder) -> Unit)
}
