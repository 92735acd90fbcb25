/*
 * A restartable composable lambda: invoke casts its first argument to Composer, requires an
 * Integer second argument, and redraws ButtonsKt.ColorSwatch with the stored color.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorHolder implements Function2 {

    /**
     * Packed color value, fixed at construction and passed unchanged to ColorSwatch on every
     * invoke.
     */
    public final long color;

    /**
     * changed is ignored, and invoke always passes ComposerKt.updateChangedFlags(1).
     */
    public ColorHolder(long color, int changed) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ButtonsKt.ColorSwatch(this.color, composer, ComposerKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
