// Stands in for Compose's keyboard action type under its shipped name; nothing in the tree calls its members.
package i0;

public interface KeyboardActionType {
}
