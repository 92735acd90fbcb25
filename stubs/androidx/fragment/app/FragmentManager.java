// Stands in for androidx.fragment.app.FragmentManager: preparing the options menu (obfuscated method).
package androidx.fragment.app;

import menu.MenuModel;

public class FragmentManager {
    /** The menu last prepared; this stand-in holds no fragments to prepare it for. */
    public MenuModel preparedMenu;

    /** dispatchPrepareOptionsMenu. */
    public void t(MenuModel menu) {
        preparedMenu = menu;
    }
}
