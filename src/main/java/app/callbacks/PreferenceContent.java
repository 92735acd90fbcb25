/*
 * Stores the arguments of one PreferenceStore.display call and replays that call when Compose
 * invokes it with a Composer and an Integer, returning Unit.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import t9.TextValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import W.PreferenceStore;

import java.util.List;

public final class PreferenceContent implements Function2 {
    public final long height;
    public final boolean enabled;
    public final Function1 onSelect;
    public final TextValue title;
    public final Function0 onClick;
    public final Style style;
    /**
     * Typed Object but set only from the constructor's List, which invoke casts back before
     * calling display.
     */
    public final Object items;
    public final long width;
    public final int changed;

    /**
     * Fields are declared in a different order from these parameters; display receives them in
     * this parameter order, followed by the Composer and flags.
     */
    public PreferenceContent(boolean enabled, TextValue title, Style style, List items, Function1 onSelect, long width, long height, Function0 onClick, int changed) {
        this.enabled = enabled;
        this.title = title;
        this.style = style;
        this.items = items;
        this.onSelect = onSelect;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        boolean z = this.enabled;
        TextValue title = this.title;
        Style style = this.style;
        Object list = this.items;
        Function1 function1 = this.onSelect;
        long j = this.width;
        long j2 = this.height;
        Function0 function0 = this.onClick;
        int i = this.changed;
        // changed gets its lowest bit set before updateChangedFlags, so a stored 8 is passed as
        // updateChangedFlags(9).
        PreferenceStore.display(z, title, style, (List) list, function1, j, j2, function0, (Composer) obj, ComposerKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
