// Stand-in for Compose UI's modifier-node interfaces and helpers (DrawModifierNode, ContentDrawScope,
// ObserverModifierNode, LayoutNode, requireLayoutNode/requireCoordinator/observeReads/invalidateDraw), renamed node.*
package node

import android.view.View
import drawing.DrawScope
import modifier.NodeChainEntry
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface DrawingScope : DrawScope

interface DrawNode {
    fun draw(drawScope: DrawingScope)
    fun onLayoutChanged() {}
    fun onRemeasured() {}
}

interface ObserverNode {
    fun onObservedReadsChanged()
}

/** The layout node a modifier node is attached to; it also serves as the node's coordinator. */
class LayoutNode(var density: Density, var layoutDirection: LayoutDirection) {
    /** Width in the high and height in the low 32 bits. */
    var measuredSize = 0L
    var ownerView: View? = null
}

object LayoutNodes {
    fun requireLayoutNode(node: NodeChainEntry): LayoutNode =
        checkNotNull(node.layoutNode) { "Node is not attached to a layout node" }

    fun requireCoordinator(node: NodeChainEntry, kindSet: Int): LayoutNode = requireLayoutNode(node)

    fun invalidateDraw(node: NodeChainEntry) {
        node.layoutNode?.ownerView?.invalidate()
    }

    fun observeReads(node: NodeChainEntry, block: () -> Unit) {
        block()
    }
}
