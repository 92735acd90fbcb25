// Stand-in for Compose's SemanticsNode: an id and its children.
package androidx.compose.ui.semantics;

import java.util.ArrayList;
import java.util.List;

public class SemanticsNode {
    public final int id;
    public final List<SemanticsNode> children = new ArrayList<>();

    public SemanticsNode(int id) {
        this.id = id;
    }
}
