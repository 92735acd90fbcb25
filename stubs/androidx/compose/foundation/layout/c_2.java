// Stands in for Compose foundation's size modifiers under their shipped name.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class c_2 {
    /** A fixed height. */
    public static h0.p_2 j(h0.p_2 modifier, float height) {
        return (h0.p_2) modifier.then(new Modifier.Element("height", List.of(height)));
    }
}
