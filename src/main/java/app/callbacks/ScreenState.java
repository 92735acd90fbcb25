/*
 * Exposes a screen's theme, font, flags and counters, a MutableStateFlow of titles, a StateFlow of
 * items, and string-keyed lookups of labels, hints, descriptions and Messages.
 */
package app.callbacks;

import t9.Theme;
import V0.Font;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.unit.LayoutDirection;

public interface ScreenState {
    Theme getTheme();

    MutableStateFlow getTitles();

    StateFlow getItems();

    Font getStyle();

    String getName();

    String getLabel(String key);

    LayoutDirection getLayoutDirection();

    int getCount();

    String getHint(String key);

    int getIndex();

    String getDescription(String key);

    boolean isEnabled();

    boolean isVisible();

    Message findMessage(String key);

    boolean isSelected();
}
