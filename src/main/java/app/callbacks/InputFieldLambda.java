/*
 * Holds the arguments of one PreferenceStore.update call and replays that call when Compose
 * invokes it with a Composer and an Integer, returning Unit.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import W.PreferenceStore;

public final class InputFieldLambda implements Function2 {
    public final boolean enabled;
    public final boolean error;
    public final String label;
    public final Function0 onClick;
    public final Integer icon;
    public final long width;

    public InputFieldLambda(String label, Integer icon, boolean enabled, long width, boolean error, Function0 onClick, int changed) {
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.width = width;
        this.error = error;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        String str = this.label;
        Integer num = this.icon;
        boolean z = this.enabled;
        long j = this.width;
        boolean z2 = this.error;
        Function0 function0 = this.onClick;
        // The change flags passed are always updateChangedFlags(1), not a value stored in this
        // object.
        PreferenceStore.update(str, num, z, j, z2, function0, (Composer) obj, ComposerKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
