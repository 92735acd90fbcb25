// Stands in for Compose UI's FocusState under its shipped name.
package m0;

public interface u_2 {
}
