// Stands in for Compose UI's TestTagKt: the testTag modifier.
package androidx.compose.ui.platform;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class TestTagKt {
    public static h0.p_2 testTag(h0.p_2 modifier, String tag) {
        return (h0.p_2) modifier.then(new Modifier.Element("testTag", List.of(tag)));
    }
}
