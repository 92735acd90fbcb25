// Stands in for Compose UI's FocusTargetNode: its focus state (I0) and focus invalidation (J0).
package m0;

public class FocusTargetNode extends h0.o_2 {
    public v_2 focusState;
    public int invalidations;

    public FocusTargetNode(v_2 focusState) {
        super(0x400);
        this.focusState = focusState;
    }

    public v_2 I0() {
        return focusState;
    }

    public void J0() {
        invalidations++;
    }
}
