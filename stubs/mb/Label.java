// Stands in for the payments SDK's form label under the name the app.callbacks files use; nothing in the tree calls its members.
package mb;

public interface Label {
}
