// Stands in for Compose UI's LayoutNode: its node chain (E) and its parent (x).
package F0;

public class LayoutNode {
    public final NodeChain E;
    private final LayoutNode parent;

    public LayoutNode(NodeChain chain, LayoutNode parent) {
        this.E = chain;
        this.parent = parent;
    }

    public LayoutNode x() {
        return parent;
    }
}
