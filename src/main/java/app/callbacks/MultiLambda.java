/*
 * Packs the arguments of one of three composable calls into a shared set of untyped slots and
 * replays that call when Compose invokes it with a Composer. Each constructor fixes kind and fills
 * first through sixth with its own types; invoke casts each slot back, so a slot must hold what
 * its kind's target expects or a ClassCastException follows. kind 0 goes to Renderer.renderOtp, 1
 * to ProfileForm.show and any other value to SelmeNix.show.
 */
package app.callbacks;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import m0.TaskState;
import mb.Label;
import Q0.Painter;
import Sb.Handler;
import Sb.Icon;
import bb.Options;
import G.Theme;
import V8.Renderer;
import app.profileinstaller.ProfileForm;
import app.selmenix.SelmeNix;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

public final class MultiLambda implements Function2 {
    // Selects which composable invoke() renders; set by the constructor used.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean flag;
    /**
     * Holds the change bits for kinds 1 and 2, but for kind 0 it holds count, which invoke passes
     * as an ordinary argument.
     */
    public final int flags;

    /**
     * kind 1: first and second hold Strings, third a Label, fourth an Icon, fifth a Handler and
     * sixth the onClick Function0.
     */
    public MultiLambda(Modifier modifier, boolean enabled, boolean flag, String first, String second, Label label, Icon icon, Handler handler, Function0 onClick, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = label;
        this.fourth = icon;
        this.fifth = handler;
        this.sixth = onClick;
        this.flags = changed;
    }

    /**
     * kind 0: first holds text, second the placeholder, third the Painter, fourth the OtpElement,
     * fifth the TaskState and sixth the colors; count is stored in flags.
     */
    public MultiLambda(String text, boolean enabled, Painter painter, OtpElement otpElement, int count, TaskState taskState, Modifier modifier, boolean flag, OTPElementColors colors, String placeholder, int changed) {
        this.kind = 0;
        this.first = text;
        this.enabled = enabled;
        this.third = painter;
        this.fourth = otpElement;
        this.flags = count;
        this.fifth = taskState;
        this.modifier = modifier;
        this.flag = flag;
        this.sixth = colors;
        this.second = placeholder;
    }

    /**
     * kind 2: slots hold a List, Options, a Function0, two Function1s and a Theme for
     * SelmeNix.show.
     */
    public MultiLambda(List items, Options options, boolean enabled, boolean flag, Function0 onAdd, Function1 onSelect, Function1 onRemove, Modifier modifier, Theme theme, int changed) {
        this.kind = 2;
        this.first = items;
        this.second = options;
        this.enabled = enabled;
        this.flag = flag;
        this.third = onAdd;
        this.fourth = onSelect;
        this.fifth = onRemove;
        this.modifier = modifier;
        this.sixth = theme;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj2 only to check it is an Integer; none reads its value.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // flags is passed in the count position, and the change flags are the constant
                // updateChangedFlags(1).
                Renderer.renderOtp((String) this.first, this.enabled, (Painter) this.third, (OtpElement) this.fourth, this.flags, (TaskState) this.fifth, this.modifier, this.flag, (OTPElementColors) this.sixth, (String) this.second, (Composer) obj, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // flags gets its lowest bit set before updateChangedFlags, so a stored 6 is passed
                // as updateChangedFlags(7).
                ProfileForm.show(this.modifier, this.enabled, this.flag, (String) this.first, (String) this.second, (Label) this.third, (Icon) this.fourth, (Handler) this.fifth, (Function0) this.sixth, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Handles kind 2, the only other value any constructor assigns.
            default:
                ((Integer) obj2).getClass();
                // Slots are cast back in the order set by the kind 2 constructor: items, options,
                // onAdd, onSelect, onRemove, then theme after modifier.
                SelmeNix.show((List) this.first, (Options) this.second, this.enabled, this.flag, (Function0) this.third, (Function1) this.fourth, (Function1) this.fifth, this.modifier, (Theme) this.sixth, (Composer) obj, ComposerKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
