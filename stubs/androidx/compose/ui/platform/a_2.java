// Stands in for Compose UI's testTag modifier under its shipped name.
package androidx.compose.ui.platform;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class a_2 {
    public static h0.p_2 a(h0.p_2 modifier, String tag) {
        return (h0.p_2) modifier.then(new Modifier.Element("testTag", List.of(tag)));
    }
}
