// Stands in for Compose's font style under its shipped name; nothing in the tree calls its members.
package V0;

public interface Font {
}
