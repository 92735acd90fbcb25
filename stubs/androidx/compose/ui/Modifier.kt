// Stands in for Compose UI's Modifier (androidx.compose.ui): an ordered chain of elements that tests can read.
package androidx.compose.ui

interface Modifier {
    /** The chain's elements, outermost first. */
    val elements: List<Element>
        get() = emptyList()

    infix fun then(other: Modifier): Modifier =
        if (other.elements.isEmpty()) this else CombinedModifier(elements + other.elements)

    /** One link of the chain: what it does and the values it was made with. */
    data class Element(val name: String, val values: List<Any?>) : Modifier {
        override val elements: List<Element>
            get() = listOf(this)
    }

    /** The empty modifier, which every chain starts from. */
    companion object : Modifier
}

class CombinedModifier(override val elements: List<Modifier.Element>) : Modifier
