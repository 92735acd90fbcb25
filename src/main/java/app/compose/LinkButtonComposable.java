/*
 * Renders a link-style button in two stages selected by kind. Any kind other than 0 wraps the
 * button: it passes a new kind-0 instance with the same content, enabled flag and style to
 * ca.g_2.a as composable content. Kind 0 then builds a full-size, test-tagged modifier, a shape,
 * elevation, colors and padding. It hands these, with the click callback and a LinkButtonLabel, to
 * android.support.v4.media.session.a_2.b. Both stages skip their work when the composer reports
 * that nothing changed.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import Q.i0_2;
import Q.j0_2;
import Q.m0_2;

public final class LinkButtonComposable implements Function2 {

    /**
     * 0 selects the button body; any other value selects the wrapper that re-creates this class
     * with kind 0.
     */
    public final int kind;

    public final Function0 content;

    public final boolean enabled;

    public final V0.l_2 linkStyle;

    /**
     * Each switch branch stores the same three fields, so kind changes nothing until invoke reads
     * it.
     */
    public LinkButtonComposable(Function0 content, boolean enabled, V0.l_2 linkStyle, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                {
                    this.content = content;
                    this.enabled = enabled;
                    this.linkStyle = linkStyle;
                    return;
                }
            default:
                {
                    this.content = content;
                    this.enabled = enabled;
                    this.linkStyle = linkStyle;
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        V0.l_2 linkButtonStyle = this.linkStyle;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skipped when the low two bits of obj2 equal 2 and composer.getSkipping() returns true.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Fills the parent first, then passes NaN and the c value read from
                        // m9.i_2.S(composer) to SizeKt.a.
                        Modifier sizedModifier = androidx.compose.foundation.layout.SizeKt.a(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion,
                                1.0F), Float.NaN, m9.i_2.S(composer).c);
                        float verticalPadding = ButtonsKt.VerticalPadding;
                        // These two nested startReplaceGroup calls are closed by the two endReplaceGroup calls below.
                        // Keep them balanced when editing.
                        composer.startReplaceGroup(-599650077);
                        composer.startReplaceGroup(2087703904);
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        // The fixed tag string lets UI tests find this button by testTag.
                        Modifier taggedModifier = androidx.compose.ui.platform.TestTagKt.testTag(sizedModifier, "LinkButtonTestTag");
                        K.e_2 shape = K.f_2.a(Xb.p_2.e.c.a);
                        float zero = 0;
                        // All five values passed here are 0.
                        m0_2 elevation = Q.P_2.b(zero, zero, zero, zero, zero, composer, 28086, 0);
                        composer.startReplaceGroup(1183860712);
                        composer.startReplaceGroup(-1197332337);
                        V7.e_2.x(composer).getClass();
                        long containerColor = ca.a_2.l;
                        V7.e_2.x(composer).getClass();
                        long contentColor = ca.a_2.a;
                        V7.e_2.x(composer).getClass();
                        V7.e_2.x(composer).getClass();
                        long localColor = ((o0.o_2) composer.consume(i0_2.a)).a;
                        if (((Q.Y_2) composer.consume(Q.a0_2.a)).i()) {
                            o0.E_2.m(localColor);
                        } else {
                            o0.E_2.m(localColor);
                        }
                        // The container color fills both the first and third arguments. The fourth
                        // is o0.o_2.b applied to 0.38 and the content color.
                        j0_2 colors = Q.P_2.a(containerColor, contentColor, containerColor, o0.o_2.b(0.38F, contentColor), composer, 0, 0);
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        float horizontal = ButtonsKt.HorizontalPadding;
                        float vertical = ButtonsKt.VerticalPadding;
                        // Horizontal padding goes in the first and third positions and vertical
                        // padding in the second and fourth.
                        F.U_2 contentPadding = new F.U_2(horizontal, vertical, horizontal, vertical);
                        // The label lambda captures linkStyle, so the style chosen at construction
                        // decides the label content.
                        d0.d_2 label = d0.i_2.d(-1137735920, new LinkButtonLabel(linkButtonStyle), composer);
                        // Several arguments share a type, so the positions must stay as they are:
                        // click callback, modifier, enabled, elevation, shape, null, colors,
                        // padding, label.
                        android.support.v4.media.session.a_2.b(this.content, taggedModifier, this.enabled, elevation, shape, null, colors, contentPadding, label, composer,
                                905969664, 72);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This branch draws nothing itself. The kind-0 copy built here does the
                        // drawing, so a change to content, enabled or linkStyle has to reach this
                        // constructor call.
                        ca.g_2.a(null, d0.i_2.d(812086528, new LinkButtonComposable(this.content, this.enabled, linkButtonStyle, 0), composer), composer, 48);
                    }
                    return unit;
                }
        }
    }
}
