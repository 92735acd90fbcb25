package app.compose;

public final class StateComposable implements Jd.d_2 {

    public final int kind;
    public final ma.o_2 state;

    /**
     * changed is ignored, and both branches store state the same way.
     */
    public StateComposable(ma.o_2 state, int changed, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.state = state;
                return;
            default:
                this.state = state;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ud.y_2 unit = ud.y_2.a;
        ma.o_2 state = this.state;
        int kind = this.kind;
        V.q_2 composer = (V.q_2) obj;
        ((Integer) obj2).getClass();
        // Kind 0 draws StateButton and every other kind draws SecondaryStateButton. Both pass
        // V.x_2.D(1).
        switch (kind) {
            case 0:
                int changed = V.x_2.D(1);
                ButtonsKt.StateButton(state, composer, changed);
                return unit;
            default:
                ButtonsKt.SecondaryStateButton(state, composer, V.x_2.D(1));
                return unit;
        }
    }
}
