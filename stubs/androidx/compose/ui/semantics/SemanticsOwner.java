// Stand-in for Compose's SemanticsOwner: a is its root node.
package androidx.compose.ui.semantics;

public class SemanticsOwner {
    public final SemanticsNode root = new SemanticsNode(-1);

    public SemanticsNode a() {
        return root;
    }
}
