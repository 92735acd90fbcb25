// Stand-in for androidx.lifecycle's LifecycleRegistry: moves its state step by step and tells its observers each event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry() {
        this(null);
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State next) {
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to " + next + ", but was " + state);
        }
        while (state != next) {
            Event event;
            if (state.compareTo(next) < 0) {
                event = state == State.INITIALIZED ? Event.ON_CREATE : state == State.CREATED ? Event.ON_START : Event.ON_RESUME;
            } else {
                event = state == State.RESUMED ? Event.ON_PAUSE : state == State.STARTED ? Event.ON_STOP : Event.ON_DESTROY;
            }
            state = event.getTargetState();
            // Observers are always told in the order they were added, while AndroidX tells them
            // newest first when moving down.
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                if (observer instanceof LifecycleEventObserver) {
                    ((LifecycleEventObserver) observer).onStateChanged(owner, event);
                }
            }
        }
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Unlike AndroidX, this neither brings the new observer up to the current state nor drops
        // a duplicate.
        observers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public int getObserverCount() {
        return observers.size();
    }
}
