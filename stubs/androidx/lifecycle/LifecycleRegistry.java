// Stand-in for androidx.lifecycle's LifecycleRegistry: moves its state by the events it is handed.
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
    }

    @Override
    public State getCurrentState() {
        return state;
    }
}
