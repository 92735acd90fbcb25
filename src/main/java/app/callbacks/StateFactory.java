package app.callbacks;


import kotlin.jvm.functions.Function0;
import java.util.Map;
import java.util.Set;

/**
 * Deferred builder: each invoke() creates a new StateImpl from the captured arguments, so repeated
 * calls never share one instance.
 */
public final class StateFactory implements Function0 {
    public final StateHost ui;
    public final Set keys;
    public final StateHolder provider;
    public final Slot trailing;
    public final Object extra;
    public final boolean enabled;
    public final Map values;
    public final ValueElement factory;
    public final Slot leading;
    public final Slot supporting;
    public final Layout layout;

    public StateFactory(StateHost host, Map map, StateHolder stateHolder, Set set, ValueElement valueElement, Slot slot, Slot slot2, Slot slot3, Layout layout, Map slot4, boolean z) {
        this.ui = host;
        this.values = map;
        this.provider = stateHolder;
        this.keys = set;
        this.factory = valueElement;
        this.leading = slot;
        this.trailing = slot2;
        this.supporting = slot3;
        this.layout = layout;
        this.extra = slot4;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        // The host's keys are read when invoke runs, not when this factory was built.
        CustomerKeys keys = this.ui.keys;
        Map values = this.values;
        Set set = this.keys;
        ValueElement valueElement = this.factory;
        Slot slot = this.leading;
        Slot slot2 = this.trailing;
        Slot slot3 = this.supporting;
        Object slot4 = this.extra;
        boolean enabled = this.enabled;
        // extra holds the Map passed as the tenth constructor argument; the cast restores that
        // type.
        return new StateImpl(keys, values, this.provider, set, valueElement, slot, slot2, slot3, this.layout, (Map) slot4, enabled);
    }
}
