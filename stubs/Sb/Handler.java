// Stands in for the payments SDK's form handler under the name the app.callbacks files use; nothing in the tree calls its members.
package Sb;

public interface Handler {
}
