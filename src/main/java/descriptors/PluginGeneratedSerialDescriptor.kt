/*
 * A descriptor that subclasses fill in: names are added one at a time, in order, and descriptors
 * come from getElementDescriptor by index.
 */
package descriptors

/** kotlinx.serialization's PluginGeneratedSerialDescriptor: element names added in order, element descriptors by index. */
abstract class PluginGeneratedSerialDescriptor(override val serialName: String, elementsCount: Int) : SerialDescriptor {
    @JvmField
    val names = Array(elementsCount) { "[UNINITIALIZED]" }
    /**
     * This is the index of the last name added, and it is -1 before the first. Names not yet added
     * read "[UNINITIALIZED]", and adding more than elementsCount names throws
     * ArrayIndexOutOfBoundsException.
     */
    private var added = -1

    override val elementNames: List<String> get() = names.toList()
    override val elementDescriptors: List<DescriptorSpec> get() = names.indices.map { getElementDescriptor(it) }

    fun addElement(name: String, @Suppress("UNUSED_PARAMETER") isOptional: Boolean) {
        names[++added] = name
    }

    abstract fun getElementDescriptor(index: Int): SerialDescriptor
}
