// Stands in for androidx.fragment's FragmentManager under its shipped name: its added fragments, C (findFragmentById), P (isStateSaved) and A (enqueueAction, run at once here).
package androidx.fragment.app;

import java.util.ArrayList;

public class h0_2 extends FragmentManager {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public boolean stateSaved;

    public Fragment C(int id) {
        for (int index = fragments.size() - 1; index >= 0; index--) {
            if (fragments.get(index).mFragmentId == id) {
                return fragments.get(index);
            }
        }
        return null;
    }

    public boolean P() {
        return stateSaved;
    }

    public void A(a_2 transaction, boolean allowStateLoss) {
        fragments.removeAll(transaction.removed);
    }
}
