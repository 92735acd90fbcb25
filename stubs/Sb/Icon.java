// Stands in for the payments SDK's form icon under the name the app.callbacks files use; nothing in the tree calls its members.
package Sb;

public interface Icon {
}
