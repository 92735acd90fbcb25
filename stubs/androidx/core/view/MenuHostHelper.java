// Stands in for androidx.core.view.MenuHostHelper: its list of menu providers (obfuscated field).
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;
import menuprovider.MenuItemProvider;

public class MenuHostHelper {
    public final CopyOnWriteArrayList<MenuItemProvider> b = new CopyOnWriteArrayList<>();
}
