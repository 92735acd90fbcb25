// Stands in for Compose UI's testTag modifier under its shipped name.
package androidx.compose.ui.platform;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class a_2 {
    public static Modifier a(Modifier modifier, String tag) {
        return modifier.then(new Modifier.Element("testTag", List.of(tag)));
    }
}
