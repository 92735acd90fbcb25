// Stands in for Compose UI's Painter under the name the app.callbacks files use; nothing in the tree calls its members.
package Q0;

public interface Painter {
}
