// Stands in for Compose UI's LayoutNode: its node chain (E), its parent (x), and what ComposeUiNode's setters (F0.j_2) set.
package F0;

public class LayoutNode {
    public final NodeChain E;
    private final LayoutNode parent;
    public Object modifier;
    public Object compositionLocals;
    public Object measurePolicy;
    public int compositeKeyHash;

    public LayoutNode(NodeChain chain, LayoutNode parent) {
        this.E = chain;
        this.parent = parent;
    }

    public LayoutNode x() {
        return parent;
    }
}
