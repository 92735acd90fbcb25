// Stands in for Compose UI's Shape under the name the app.callbacks files use; nothing in the tree calls its members.
package K;

public interface Shape {
}
