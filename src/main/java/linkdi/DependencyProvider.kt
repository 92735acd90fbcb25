package linkdi

import linkcomponent.LinkDependency

/** Supplies the Link component. */
interface DependencyProvider {
    fun provide(): LinkDependency
}
