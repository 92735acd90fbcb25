// Stands in for Compose UI's focus owner: the active focus target (h), the root target (c), and e, which re-reads the owner's focus state.
package m0;

public class FocusOwner {
    public FocusTargetNode h;
    public final FocusTargetNode c;
    public int focusStateUpdates;

    public FocusOwner(FocusTargetNode root) {
        this.c = root;
    }

    public void e() {
        focusStateUpdates++;
    }
}
