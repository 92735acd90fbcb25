// Stands in for Compose runtime's Composer under the name the app.callbacks files use.
package V;

public interface UiComposer extends androidx.compose.runtime.Composer {
}
