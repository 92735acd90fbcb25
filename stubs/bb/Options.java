// Stands in for the payments SDK's saved-methods options under the name the app.callbacks files use; nothing in the tree calls its members.
package bb;

public interface Options {
}
