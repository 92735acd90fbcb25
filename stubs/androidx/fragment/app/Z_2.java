// Stands in for androidx.fragment.app's (obfuscated) menu provider that FragmentManager adds to its host.
package androidx.fragment.app;

import menuprovider.MenuItemProvider;

public class Z_2 implements MenuItemProvider {
    public final FragmentManager a;

    public Z_2(FragmentManager a) {
        this.a = a;
    }
}
