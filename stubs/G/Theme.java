// Stands in for the payments SDK's saved-methods theme under the name the app.callbacks files use; nothing in the tree calls its members.
package G;

public interface Theme {
}
