/*
 * Supplies a small button style whose values are built once in the static initializer. G returns
 * the content padding, J the icon padding and K the text style, the same objects on every call.
 * The layout matches the large style but uses padding 4, SizeKt.j value 12, and text sized 12 with
 * line height 16.
 */
package app.compose;

import androidx.compose.ui.Modifier;

public final class SmallButtonStyle extends V8.e_2 {

    public static final SmallButtonStyle INSTANCE = new SmallButtonStyle();

    public static final Modifier contentPadding;

    public static final Modifier iconPadding;

    public static final Q0.S textStyle;

    static {
        // Content and icon get the same padding of 4 in every position. contentPadding also passes
        // 12 to SizeKt.j.
        float padding = 4;
        Modifier.Companion modifier = Modifier.Companion;

        contentPadding = androidx.compose.foundation.layout.SizeKt.j(
                androidx.compose.foundation.layout.PaddingKt.l(modifier, 0.0F, padding, padding, padding, 1), 12);

        iconPadding = androidx.compose.foundation.layout.PaddingKt.l(modifier, 0.0F, padding, padding, padding, 1);

        U0.f_2 fontFamily = U0.i_2.a;
        // Weight U0.t.h, where the large style uses U0.t.f.
        U0.t fontWeight = U0.t.h;
        // Size 12 and line height 16 both go through V8.e_2.I.
        long fontSize = V8.e_2.I(12);
        long lineHeight = V8.e_2.I(16);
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
