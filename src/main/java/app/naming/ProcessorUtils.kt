package app.naming

import app.descriptors.ClassDescriptor
import app.processing.ProcessorContext
import descriptors.DescriptorKind

object ProcessorUtils {
    /** The naming strategy that applies to the descriptor's names: the context's, for classes only. */
    fun validate(descriptor: ClassDescriptor, context: ProcessorContext): Any? =
        if (descriptor.kind() == DescriptorKind.CLASS) context.options else null
}
