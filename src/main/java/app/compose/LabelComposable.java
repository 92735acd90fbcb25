/*
 * Captures the arguments of a W.L_2.a call so that composable can be run again with whatever
 * Composer arrives. The constructor only stores the values. invoke casts the first argument to
 * Composer, requires the second to be an Integer, and forwards the stored values with adjusted
 * flags.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2 {

    public final int labelRes;

    public final String label;

    public final Modifier modifier;

    public final Function0 onClick;

    /**
     * Passed to updateChangedFlags with bit 1 set, so 6 becomes 7 and 7 stays 7.
     */
    public final int changedFlags;

    public final int defaultFlags;

    public LabelComposable(
        int labelRes,
        String label,
        Modifier modifier,
        Function0 onClick,
        int changedFlags,
        int defaultFlags
    ) {
        this.labelRes = labelRes;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedFlags gets its low bit set before updateChangedFlags. defaultFlags passes through unchanged.
        W.L_2.a(this.labelRes, this.label, this.modifier, this.onClick, composer, ComposerKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
