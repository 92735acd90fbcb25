// Stands in for androidx.fragment's BackStackRecord: its manager, whether it goes on the back stack, and remove.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager mManager;
    public boolean mAddToBackStack;
    final ArrayList<Fragment> removed = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    public void remove(Fragment fragment) {
        removed.add(fragment);
    }
}
