// Stand-in for Compose UI's Modifier.Node (renamed modifier.NodeChainEntry)
package modifier

import node.LayoutNode

abstract class NodeChainEntry {
    var layoutNode: LayoutNode? = null

    open fun onAttach() {}

    open fun onDetach() {}

    open fun onReset() {}
}
