// Stands in for the list adapter an action handler reads; nothing in the tree calls its members.
package P;

public interface Adapter {
}
