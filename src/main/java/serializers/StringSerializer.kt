/*
 * Holds one shared descriptor of kind STRING, serial name kotlin.String, built with an empty
 * block.
 */
package serializers

import descbuild.DescriptorBuilders
import descriptors.DescriptorKind

/** kotlinx.serialization's StringSerializer: its descriptor. */
object StringSerializer {
    @JvmField
    val descriptor = DescriptorBuilders.build("kotlin.String", DescriptorKind.STRING, arrayOf()) {}
}
