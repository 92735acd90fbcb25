// Stands in for Compose UI's FocusInvalidationManager under its shipped name: the owner (a), the target and event nodes to invalidate (c, d), and whether an invalidation is scheduled (e).
package m0;

public class h_2 {
    public final FocusOwner a;
    public final FocusNodeSet<FocusTargetNode> c = new FocusNodeSet<>();
    public final FocusNodeSet<e_2> d = new FocusNodeSet<>();
    public boolean e = true;

    public h_2(FocusOwner owner) {
        this.a = owner;
    }
}
