// Stands in for Compose UI's DelegatableNode helpers under the shipped name f_2: x, the layout node a node lives in.
package F0;

import java.util.Map;
import java.util.WeakHashMap;

public final class f_2 {
    public static final Map<h0.o_2, LayoutNode> layoutNodes = new WeakHashMap<>();

    public static LayoutNode x(h0.o_2 node) {
        return layoutNodes.get(node);
    }
}
