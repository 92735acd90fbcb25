// Stands in for Compose UI's NodeChain: its head (g) and tail (f) nodes; each node's e leads toward the head.
package F0;

public class NodeChain {
    public final Object g;
    public final Object f;

    public NodeChain(h0.o_2 head, E0_2 tail) {
        this.g = head;
        this.f = tail;
    }
}
