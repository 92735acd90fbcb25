// Stand-in for androidx.lifecycle's LifecycleRegistry under its shipped name G_2 (g = setCurrentState, a = addObserver).
package androidx.lifecycle;

public class G_2 extends LifecycleRegistry {
    public G_2(LifecycleOwner owner) {
        super(owner);
    }

    public void g(State state) {
        setCurrentState(state);
    }

    public void a(LifecycleObserver observer) {
        addObserver(observer);
    }
}
