// Stands in for androidx.fragment's BackStackRecord under its shipped name: its manager (s), whether it goes on the back stack (i), and i (remove).
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    public final h0_2 s;
    public boolean i;
    final ArrayList<Fragment> removed = new ArrayList<>();

    public a_2(h0_2 manager) {
        s = manager;
    }

    public void i(Fragment fragment) {
        removed.add(fragment);
    }
}
