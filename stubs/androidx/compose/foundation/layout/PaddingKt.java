// Stands in for Compose foundation's PaddingKt: padding under its shipped JVM name l.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import java.util.Arrays;

public final class PaddingKt {
    /** padding(start, top, end, bottom) with its defaults mask: a set bit i leaves side i at 0. */
    public static Modifier l(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        float[] sides = {start, top, end, bottom};
        for (int i = 0; i < 4; i++) {
            if ((defaults & (1 << i)) != 0) {
                sides[i] = 0;
            }
        }
        return modifier.then(new Modifier.Element("padding", Arrays.asList(sides[0], sides[1], sides[2], sides[3])));
    }
}
