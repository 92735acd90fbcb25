// Stands in for androidx.fragment's Fragment: the id of the container it is shown in.
package androidx.fragment.app;

public class Fragment {
    public final int mFragmentId;

    public Fragment(int containerId) {
        mFragmentId = containerId;
    }
}
