package runtime;

/** Compose's MutableState of a Boolean, read and written by its accessors. */
public interface BooleanState {
    Object getValue();

    void setValue(Object value);
}
