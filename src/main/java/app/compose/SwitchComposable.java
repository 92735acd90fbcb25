/*
 * Restarts one of three composables with a stored int, chosen by kind. Kind 0 sets value's low bit
 * and hands it to DefaultButton as a flags word. Kind 1 passes value itself to ValueButton. Any
 * other kind treats value as kind 0 does but calls ScreenStateKt.ScreenStateContent.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposable implements Function2 {

    public final int kind;

    public final int value;

    /**
     * This form always yields kind 1, and changed is not stored.
     */
    public SwitchComposable(int value, int changed) {
        kind = 1;
        this.value = value;
    }

    /**
     * Both switch branches store value alike; only invoke acts on kind.
     */
    public SwitchComposable(int value, int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.value = value;
                return;
            default:
                this.value = value;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int value = this.value;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Here value serves as a flags word, so 2 becomes 3 before updateChangedFlags.
                int changed = ComposerKt.updateChangedFlags(value | 1);
                ButtonsKt.DefaultButton(changed, composer);
                return unit;
            case 1:
                ButtonsKt.ValueButton(value, composer, ComposerKt.updateChangedFlags(1));
                return unit;
            default:
                ScreenStateKt.ScreenStateContent(ComposerKt.updateChangedFlags(value | 1), composer);
                return unit;
        }
    }
}
