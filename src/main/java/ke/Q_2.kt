package ke

import descbuild.DescriptorBuilders
import descriptors.DescriptorKind
import descriptors.DescriptorSpec

/** kotlinx.serialization's PluginGeneratedSerialDescriptor: element names (e) added in order, element descriptors by index (i). */
abstract class Q_2(override val serialName: String, elementsCount: Int) : ie.g_2 {
    @JvmField
    val e = Array(elementsCount) { "[UNINITIALIZED]" }
    private var added = -1

    override val elementNames: List<String> get() = e.toList()
    override val elementDescriptors: List<DescriptorSpec> get() = e.indices.map { i(it) }

    fun addElement(name: String, @Suppress("UNUSED_PARAMETER") isOptional: Boolean) {
        e[++added] = name
    }

    abstract fun i(index: Int): ie.g_2
}

/** StringSerializer's descriptor. */
object b0_2 {
    @JvmField
    val b = DescriptorBuilders.build("kotlin.String", DescriptorKind.STRING, arrayOf()) {}
}

/** ObjectSerializer under its shipped name: the serializer SwitchCallable builds the object descriptor for. */
typealias u_2 = app.enums.EnumHolder<*>
