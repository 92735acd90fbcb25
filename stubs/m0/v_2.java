// Stands in for Compose UI's FocusStateImpl under its shipped name.
package m0;

public enum v_2 {
    Active, ActiveParent, Captured, Inactive
}
