// Stands in for Compose UI's FocusState under its shipped name (also focus.FocusStatus).
package m0;

public interface u_2 {
    boolean isFocused();
}
