// Stands in for Compose UI's FocusEventModifierNode under its shipped name: D receives a focus state.
package m0;

public class e_2 extends h0.o_2 {
    public v_2 state = v_2.Inactive;

    public e_2() {
        super(0x1000);
    }

    public void D(v_2 focusState) {
        state = focusState;
    }
}
