// Stand-in for Compose UI's ComposeUiNode companion under its shipped name F0.j_2: the layout node's constructor and setters.
package F0

object j_2 {
    val b: () -> LayoutNode = { LayoutNode(NodeChain(null, null), null) }
    val d: (LayoutNode, Any?) -> Unit = { node, value -> node.modifier = value }
    val e: (LayoutNode, Any?) -> Unit = { node, value -> node.compositionLocals = value }
    val f: (LayoutNode, Any?) -> Unit = { node, value -> node.measurePolicy = value }
    val g: (LayoutNode, Int) -> Unit = { node, value -> node.compositeKeyHash = value }
}
