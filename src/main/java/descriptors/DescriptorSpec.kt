package descriptors

/** Describes a serialized form: its name, kind and elements. */
interface DescriptorSpec {
    val serialName: String
    val kind: DescriptorKind
    val elementNames: List<String>
    val elementDescriptors: List<DescriptorSpec>
}

/** Kinds of serialized forms. */
open class DescriptorKind(val name: String) {
    override fun toString() = name

    companion object {
        @JvmField
        val STRING = DescriptorKind("STRING")

        @JvmField
        val CONTEXTUAL = DescriptorKind("CONTEXTUAL")

        @JvmField
        val ENUM = DescriptorKind("ENUM")

        @JvmField
        val CLASS = DescriptorKind("CLASS")
    }
}

/** The kind of an open polymorphic form. */
class OpenKind private constructor() : DescriptorKind("OPEN") {
    companion object {
        @JvmField
        val INSTANCE = OpenKind()
    }
}
