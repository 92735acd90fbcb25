// Stands in for androidx.appcompat.widget.Toolbar: its menu view, menu host and menu callback (obfuscated fields).
package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;
import menu.MenuModelCallback;

public class Toolbar {
    /** The menu view. */
    public final ActionMenuView a = new ActionMenuView();
    /** The menu host that keeps the menu providers. */
    public final MenuHostHelper G = new MenuHostHelper();
    /** The callback told of menu item selections and mode changes. */
    public MenuModelCallback W;
}
