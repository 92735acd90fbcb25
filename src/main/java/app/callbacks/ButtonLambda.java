/*
 * Captures every argument of one Renderer.renderButton call so Compose can replay that call later
 * as a two-argument function taking a Composer and an Integer. invoke reads the stored fields back
 * in constructor order and forwards them unchanged, with the Composer inserted between runner and
 * the flag arguments, and returns Unit.
 */
package app.callbacks;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import K.Shape;
import Q0.Painter;
import m0.TaskRunner;
import V8.Renderer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ButtonLambda implements Function2 {
    public final boolean enabled;
    public final OtpElement otpElement;
    public final Modifier modifier;
    public final Shape shape;
    public final Painter painter;
    public final float minWidth;
    public final float minHeight;
    public final String text;
    public final OTPElementColors colors;
    public final float elevation;
    public final TaskRunner runner;
    /**
     * Compose change bits for renderButton; invoke sets the lowest bit before passing them through
     * updateChangedFlags.
     */
    public final int changed;
    public final int changed2;
    /**
     * Passed as the final renderButton argument as is, without the updateChangedFlags step applied
     * to changed and changed2.
     */
    public final int index;

    public ButtonLambda(boolean enabled, OtpElement otpElement, Modifier modifier, Shape shape, Painter painter, float minWidth, float minHeight, String text, OTPElementColors colors, float elevation, TaskRunner runner, int changed, int changed2, int index) {
        this.enabled = enabled;
        this.otpElement = otpElement;
        this.modifier = modifier;
        this.shape = shape;
        this.painter = painter;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.text = text;
        this.colors = colors;
        this.elevation = elevation;
        this.runner = runner;
        this.changed = changed;
        this.changed2 = changed2;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        boolean z = this.enabled;
        OtpElement otpElement = this.otpElement;
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        Painter painter = this.painter;
        float f = this.minWidth;
        float f2 = this.minHeight;
        String str = this.text;
        OTPElementColors colors = this.colors;
        float f3 = this.elevation;
        TaskRunner taskRunner = this.runner;
        int i = this.changed;
        int i2 = this.changed2;
        // changed gets its lowest bit set first, so a stored 4 reaches updateChangedFlags as 5,
        // while changed2 goes through updateChangedFlags unaltered.
        Renderer.renderButton(z, otpElement, modifier, shape, painter, f, f2, str, colors, f3, taskRunner, (Composer) obj, ComposerKt.updateChangedFlags(i | 1), ComposerKt.updateChangedFlags(i2), this.index);
        return Unit.INSTANCE;
    }
}
