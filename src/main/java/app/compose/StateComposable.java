/*
 * Restarts one of two button composables with a stored ma.o_2 state, chosen by kind. invoke casts
 * the first argument to Composer and requires the second to be an Integer.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateComposable implements Function2 {

    public final int kind;
    public final ma.o_2 state;

    /**
     * changed is not stored. Both switch branches store state alike, so kind matters only in
     * invoke.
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
        Unit unit = Unit.INSTANCE;
        // The same state object goes to whichever button kind selects.
        ma.o_2 state = this.state;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 draws StateButton and every other kind draws SecondaryStateButton. Both pass
        // ComposerKt.updateChangedFlags(1).
        switch (kind) {
            case 0:
                int changed = ComposerKt.updateChangedFlags(1);
                ButtonsKt.StateButton(state, composer, changed);
                return unit;
            default:
                ButtonsKt.SecondaryStateButton(state, composer, ComposerKt.updateChangedFlags(1));
                return unit;
        }
    }
}
