package app.callbacks;


import kotlin.jvm.functions.Function0;
import java.util.Map;
import java.util.Set;

/**
 * Deferred builder: each invoke() creates a new StateImpl from the captured arguments, so repeated
 * calls never share one instance.
 */
public final class StateFactory implements Function0 {
    public final StateHost host;
    public final Set keys;
    public final StateHolder holder;
    public final Slot trailing;
    public final Object extra;
    public final boolean enabled;
    public final Map values;
    public final ValueElement valueElement;
    public final Slot leading;
    public final Slot supporting;
    public final Layout layout;

    public StateFactory(StateHost host, Map values, StateHolder holder, Set keys, ValueElement valueElement, Slot leading, Slot trailing, Slot supporting, Layout layout, Map extra, boolean enabled) {
        this.host = host;
        this.values = values;
        this.holder = holder;
        this.keys = keys;
        this.valueElement = valueElement;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.layout = layout;
        this.extra = extra;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The host's keys are read when invoke runs, not when this factory was built.
        // extra holds the Map passed as the tenth constructor argument; the cast restores that
        // type.
        return new StateImpl(this.host.keys, this.values, this.holder, this.keys, this.valueElement, this.leading, this.trailing, this.supporting, this.layout, (Map) this.extra, this.enabled);
    }
}
