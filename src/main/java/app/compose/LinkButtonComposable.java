package app.compose;

import Q.i0_2;
import Q.j0_2;
import Q.m0_2;

/**
 * Kind 0 draws the button. Any other kind wraps a kind 0 instance in ca.g_2.a.
 */
public final class LinkButtonComposable implements Jd.d_2 {

    public final int kind;

    public final Jd.a_2 content;

    public final boolean enabled;

    public final V0.l_2 linkStyle;

    public LinkButtonComposable(Jd.a_2 content, boolean enabled, V0.l_2 linkStyle, int kind) {
        this.kind = kind;
        // Both branches store the same fields. Only kind changes behaviour.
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
        ud.y_2 unit = ud.y_2.a;
        V0.l_2 linkButtonStyle = this.linkStyle;
        switch (this.kind) {
            case 0:
                {
                    V.q_2 composer = (V.q_2) obj;
                    // Skipped when the low two bits of obj2 equal 2 and composer.z() returns true.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
                        composer.Q();
                    } else {
                        h0.p_2 sizedModifier = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.c_2.c(h0.m.a,
                                1.0F), Float.NaN, m9.i_2.S(composer).c);
                        float verticalPadding = ButtonsKt.VerticalPadding;
                        // These two nested W calls are closed by the two p(false) calls below.
                        // Keep them balanced when editing.
                        composer.W(-599650077);
                        composer.W(2087703904);
                        composer.p(false);
                        composer.p(false);
                        // Any lookup by this tag needs the string unchanged.
                        h0.p_2 taggedModifier = androidx.compose.ui.platform.a_2.a(sizedModifier, "LinkButtonTestTag");
                        K.e_2 shape = K.f_2.a(Xb.p_2.e.c.a);
                        float zero = 0;
                        // All five elevation values are zero.
                        m0_2 elevation = Q.P_2.b(zero, zero, zero, zero, zero, composer, 28086, 0);
                        composer.W(1183860712);
                        composer.W(-1197332337);
                        V7.e_2.x(composer).getClass();
                        long containerColor = ca.a_2.l;
                        V7.e_2.x(composer).getClass();
                        long contentColor = ca.a_2.a;
                        V7.e_2.x(composer).getClass();
                        V7.e_2.x(composer).getClass();
                        long localColor = ((o0.o_2) composer.j(i0_2.a)).a;
                        if (((Q.Y_2) composer.j(Q.a0_2.a)).i()) {
                            o0.E_2.m(localColor);
                        } else {
                            o0.E_2.m(localColor);
                        }
                        // The disabled container color equals the enabled one. The disabled
                        // content color is contentColor combined with 0.38 through o0.o_2.b.
                        j0_2 colors = Q.P_2.a(containerColor, contentColor, containerColor, o0.o_2.b(0.38F, contentColor), composer, 0, 0);
                        composer.p(false);
                        composer.p(false);
                        float horizontal = ButtonsKt.HorizontalPadding;
                        float vertical = ButtonsKt.VerticalPadding;
                        // horizontal is passed first and third, and vertical second and fourth.
                        F.U_2 contentPadding = new F.U_2(horizontal, vertical, horizontal, vertical);
                        d0.d_2 label = d0.i_2.d(-1137735920, new LinkButtonLabel(linkButtonStyle), composer);
                        // Argument order must match a_2.b, and the sixth argument is null.
                        android.support.v4.media.session.a_2.b(this.content, taggedModifier, this.enabled, elevation, shape, null, colors, contentPadding, label, composer,
                                905969664, 72);
                    }
                    return unit;
                }
            default:
                {
                    V.q_2 composer = (V.q_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
                        composer.Q();
                    } else {
                        // Builds a kind 0 instance with the same content, enabled and style, so
                        // both kinds draw the same button.
                        ca.g_2.a(null, d0.i_2.d(812086528, new LinkButtonComposable(this.content, this.enabled, linkButtonStyle, 0), composer), composer, 48);
                    }
                    return unit;
                }
        }
    }
}
