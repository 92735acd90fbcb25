// Stands in for Compose UI's FocusStateImpl under its shipped name; a is isFocused.
package m0;

public enum v_2 implements u_2 {
    Active, ActiveParent, Captured, Inactive;

    public boolean a() {
        return this == Active || this == Captured;
    }

    public boolean isFocused() {
        return a();
    }
}
