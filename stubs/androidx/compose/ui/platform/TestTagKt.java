// Stands in for Compose UI's TestTagKt: the testTag modifier.
package androidx.compose.ui.platform;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class TestTagKt {
    public static Modifier testTag(Modifier modifier, String tag) {
        return modifier.then(new Modifier.Element("testTag", List.of(tag)));
    }
}
