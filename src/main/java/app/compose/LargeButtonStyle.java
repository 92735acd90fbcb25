/*
 * Provides a large button style whose padding modifiers and text style are built once in the
 * static initializer. G returns the content padding, J the icon padding and K the text style. Each
 * call hands back the same objects, so every caller shares one instance of each.
 */
package app.compose;

import androidx.compose.ui.Modifier;

public final class LargeButtonStyle extends V8.e_2 {

    public static final LargeButtonStyle INSTANCE = new LargeButtonStyle();

    public static final Modifier contentPadding;

    public static final Modifier iconPadding;

    public static final Q0.S textStyle;

    static {
        Modifier.Companion modifier = Modifier.Companion;

        // The same padding goes in three positions. contentPadding uses 6 in the third position
        // and then passes 20 to SizeKt.j.
        float padding = 12;

        contentPadding = androidx.compose.foundation.layout.SizeKt.j(
                androidx.compose.foundation.layout.PaddingKt.l(modifier, 0.0F, padding, 6, padding, 1), 20);

        iconPadding = androidx.compose.foundation.layout.PaddingKt.l(modifier, 0.0F, padding, padding, padding, 1);

        U0.f_2 fontFamily = U0.i_2.a;
        // Weight U0.t.f, where the small style uses U0.t.h.
        U0.t fontWeight = U0.t.f;
        // Font size 14 and line height 20 are both converted through V8.e_2.I before they go into
        // the text style.
        long fontSize = V8.e_2.I(14);
        long lineHeight = V8.e_2.I(20);
        // Only size, weight, family and line height are set here; the other value slots are zero.
        textStyle = new Q0.S(
                0L,
                fontSize,
                fontWeight,
                fontFamily,
                0L,
                0,
                lineHeight,
                16646105);
    }

    @Override
    public final Modifier G() {
        return contentPadding;
    }

    @Override
    public final Modifier J() {
        return iconPadding;
    }

    @Override
    public final Q0.S K() {
        return textStyle;
    }
}
