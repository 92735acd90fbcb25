// Stands in for the payments SDK's theme under its shipped name; nothing in the tree calls its members.
package t9;

public interface Theme {
}
