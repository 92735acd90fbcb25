// Stands in for androidx.fragment.app.FragmentManager: preparing the options menu, its added fragments, findFragmentById, isStateSaved and enqueueAction (run at once here).
package androidx.fragment.app;

import java.util.ArrayList;
import menu.MenuModel;

public class FragmentManager {
    /** The menu last prepared; this stand-in holds no fragments to prepare it for. */
    public MenuModel preparedMenu;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public boolean stateSaved;

    public void dispatchPrepareOptionsMenu(MenuModel menu) {
        preparedMenu = menu;
    }

    public Fragment findFragmentById(int id) {
        for (int index = fragments.size() - 1; index >= 0; index--) {
            if (fragments.get(index).mFragmentId == id) {
                return fragments.get(index);
            }
        }
        return null;
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    public void enqueueAction(BackStackRecord transaction, boolean allowStateLoss) {
        fragments.removeAll(transaction.removed);
    }
}
