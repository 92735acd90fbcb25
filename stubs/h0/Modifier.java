// Stands in for Compose UI's Modifier under the name the app.callbacks files use; it is also a h0.p_2.
package h0;

public interface Modifier extends p_2 {
}
